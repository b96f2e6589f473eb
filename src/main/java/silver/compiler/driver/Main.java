/*
 * Runs the compiler from a command line and turns each outcome into an exit code. A bad command
 * line gives 1 with the usage text, --version gives 0 after printing the version, and a failed
 * build setup gives the RunError's own code. Otherwise the result is the first non-zero code among
 * the compilation's actions, or 0 when all of them succeed. initAll must finish before anything
 * else, because every attribute read here goes through slot constants and tables that those phases
 * fill. The command line is parsed by hand against the NFlagSpec list that flagSpecs builds, and
 * the same list produces the usage text. Every decoration here starts at TopNode.singleton, and
 * every production call passes the global origin context.
 */
package silver.compiler.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.core.NIO;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.Pnothing;
import silver.util.cmdargs.NCmdArgs;
import silver.util.cmdargs.NFlagSpec;

/**
 * The start of the compiler: sets up every grammar, reads the command line into a CmdArgs through
 * the flag specifications below, then runs the driver (determineBuildEnv, which checks the
 * environment, then setupBuildRun, then the actions of the resulting compilation) and ends with
 * the driver's exit code.
 */
public final class Main {

	/** The project's version, as the build file gives it. */
	public static final String VERSION = "0.1-SNAPSHOT";

	/**
	 * The origin context passed to every production and function invoked here, both for the driver
	 * functions and for the flag productions.
	 */
	private static final OriginContext originCtx = OriginContext.GLOBAL_CONTEXT;

	private Main() {
	}

	public static void main(final String[] args) {
		// System.exit ends the JVM with run's code. run can be called directly wherever ending the
		// JVM is not wanted.
		System.exit(run(args));
	}

	/**
	 * Runs the compiler on the command-line arguments and gives the exit code; messages go to
	 * standard output and standard error.
	 */
	public static int run(final String[] args) {
		// The default source parser is PsvParser.factory; the two-argument overload lets a caller
		// use another.
		return run(args, silver.compiler.sourceparser.PsvParser.factory);
	}

	/**
	 * The same, reading the grammars' files with the given source parser.
	 */
	public static int run(final String[] args, final NodeFactory<silver.core.NParseResult> svParser) {
		// Must come before any decoration or flag production, because the attribute slots, names
		// and equations read below are set up by these phases.
		initAll();
		final NCmdArgs cmdArgs;
		try {
			// Only IllegalArgumentException is caught here, which is what interpretCmdArgs throws
			// for an unknown flag or a missing parameter. flagSpecs builds a fresh list on each
			// call.
			cmdArgs = interpretCmdArgs(flagSpecs(), args);
		} catch (final IllegalArgumentException e) {
			// Output is the message, a blank line and then the usage. The run ends with code 1
			// before any grammar is read.
			System.err.print(e.getMessage() + "\n\n" + usage(flagSpecs()));
			System.err.flush();
			return 1;
		}
		// The CmdArgs is decorated with no inherited attributes supplied. Its synthesized
		// attributes are then read by slot.
		final DecoratedNode a = cmdArgs.decorate(TopNode.singleton, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
		// --version wins over everything else: the version is printed and the run returns 0 before
		// the environment is checked, and any grammar names are ignored.
		if (((Boolean) a.synthesized(Init.silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs)).booleanValue()) {
			System.out.println("silver-compiler version " + VERSION);
			System.out.flush();
			return 0;
		}
		// determineBuildEnv reads the environment and checks it; a RunError ends the run with its
		// code and message.
		final Object benv = runEitherT(PdetermineBuildEnv.invoke(originCtx, a));
		// runEitherT returns either the build environment or a PrunError. Only the latter stops
		// the run here.
		if (benv instanceof PrunError) {
			return report((PrunError) benv);
		}
		// setupBuildRun gets the parser, the decorated arguments and the environment from the
		// previous step. Its result is either a PrunError or the compilation node read below.
		final Object comp = runEitherT(PsetupBuildRun.invoke(originCtx, svParser, a, benv));
		if (comp instanceof PrunError) {
			return report((PrunError) comp);
		}
		// The compilation's actions run in their order; the first that fails ends the run.
		final java.util.List<DecoratedNode> actions = new java.util.ArrayList<DecoratedNode>();
		for (ConsCell l = (ConsCell) ((DecoratedNode) comp).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation); !l.nil(); l = l.tail()) {
			actions.add(((common.Node) common.Util.demand(l.head())).decorate(TopNode.singleton, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
		}
		// List.sort is stable, so actions with equal order keep their postOps order. For orders
		// [2, 0, 2] the second action runs first, then the first, then the third. A null order
		// would throw when it is unboxed.
		actions.sort(java.util.Comparator.comparing(d -> (Integer) d.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction)));
		for (final DecoratedNode action : actions) {
			// The run attribute is an IO whose value is an Integer exit code. Running it carries
			// out the action's effects.
			final int code = (Integer) runIO((NIO) action.synthesized(silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction));
			// A non-zero code stops the loop, so no later action runs.
			if (code != 0) {
				return code;
			}
		}
		return 0;
	}

	/**
	 * The three phases of every grammar in the build, each phase for all of them before the next.
	 */
	public static void initAll() {
		// Every grammar runs initAllStatics before any grammar runs init, and every grammar runs
		// init before any runs postInit. Grammars are taken in name order within each phase. A
		// grammar already reached through another's dependency call does nothing when its own line
		// comes.
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.analysis.uniqueness.Init.initAllStatics();
		silver.compiler.analysis.warnings.Init.initAllStatics();
		silver.compiler.analysis.warnings.exporting.Init.initAllStatics();
		silver.compiler.analysis.warnings.flow.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.copper.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.flow.syntax.Init.initAllStatics();
		silver.compiler.definition.origins.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.driver.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.extension.astconstruction.Init.initAllStatics();
		silver.compiler.extension.autoattr.Init.initAllStatics();
		silver.compiler.extension.autoattr.convenience.Init.initAllStatics();
		silver.compiler.extension.constructparser.Init.initAllStatics();
		silver.compiler.extension.convenience.Init.initAllStatics();
		silver.compiler.extension.convenienceaspects.Init.initAllStatics();
		silver.compiler.extension.do_notation.Init.initAllStatics();
		silver.compiler.extension.doc.core.Init.initAllStatics();
		silver.compiler.extension.doc.core.doclang.Init.initAllStatics();
		silver.compiler.extension.doc.driver.Init.initAllStatics();
		silver.compiler.extension.easyterminal.Init.initAllStatics();
		silver.compiler.extension.implicit_monads.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.extension.regex.Init.initAllStatics();
		silver.compiler.extension.rewriting.Init.initAllStatics();
		silver.compiler.extension.silverconstruction.Init.initAllStatics();
		silver.compiler.extension.strategyattr.Init.initAllStatics();
		silver.compiler.extension.strategyattr.construction.Init.initAllStatics();
		silver.compiler.extension.strategyattr.convenience.Init.initAllStatics();
		silver.compiler.extension.templating.Init.initAllStatics();
		silver.compiler.extension.templating.syntax.Init.initAllStatics();
		silver.compiler.extension.testing.Init.initAllStatics();
		silver.compiler.extension.treegen.Init.initAllStatics();
		silver.compiler.extension.tuple.Init.initAllStatics();
		silver.compiler.langserver.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.compiler.modification.collection.java.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.modification.copper_mda.Init.initAllStatics();
		silver.compiler.modification.defaultattr.Init.initAllStatics();
		silver.compiler.modification.ffi.Init.initAllStatics();
		silver.compiler.modification.ffi.util.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.java.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.modification.list.java.Init.initAllStatics();
		silver.compiler.modification.primitivepattern.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.compiler.translation.java.driver.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.langutil.reflect.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.reflect.concretesyntax.Init.initAllStatics();
		silver.reflect.nativeserialize.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		silver.regex.Init.initAllStatics();
		silver.regex.concrete_syntax.Init.initAllStatics();
		silver.rewrite.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.util.deque.Init.initAllStatics();
		silver.util.random.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		// init starts only after all statics are done, because init code, such as the driver
		// grammar's name-table stores, indexes arrays with slots that every grammar's counter
		// increments have fixed.
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.analysis.uniqueness.Init.init();
		silver.compiler.analysis.warnings.Init.init();
		silver.compiler.analysis.warnings.exporting.Init.init();
		silver.compiler.analysis.warnings.flow.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.definition.concrete_syntax.ast.Init.init();
		silver.compiler.definition.concrete_syntax.copper.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.flow.syntax.Init.init();
		silver.compiler.definition.origins.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.driver.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.extension.astconstruction.Init.init();
		silver.compiler.extension.autoattr.Init.init();
		silver.compiler.extension.autoattr.convenience.Init.init();
		silver.compiler.extension.constructparser.Init.init();
		silver.compiler.extension.convenience.Init.init();
		silver.compiler.extension.convenienceaspects.Init.init();
		silver.compiler.extension.do_notation.Init.init();
		silver.compiler.extension.doc.core.Init.init();
		silver.compiler.extension.doc.core.doclang.Init.init();
		silver.compiler.extension.doc.driver.Init.init();
		silver.compiler.extension.easyterminal.Init.init();
		silver.compiler.extension.implicit_monads.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.extension.regex.Init.init();
		silver.compiler.extension.rewriting.Init.init();
		silver.compiler.extension.silverconstruction.Init.init();
		silver.compiler.extension.strategyattr.Init.init();
		silver.compiler.extension.strategyattr.construction.Init.init();
		silver.compiler.extension.strategyattr.convenience.Init.init();
		silver.compiler.extension.templating.Init.init();
		silver.compiler.extension.templating.syntax.Init.init();
		silver.compiler.extension.testing.Init.init();
		silver.compiler.extension.treegen.Init.init();
		silver.compiler.extension.tuple.Init.init();
		silver.compiler.langserver.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.compiler.modification.collection.java.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.modification.copper_mda.Init.init();
		silver.compiler.modification.defaultattr.Init.init();
		silver.compiler.modification.ffi.Init.init();
		silver.compiler.modification.ffi.util.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.lambda_fn.java.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.modification.list.java.Init.init();
		silver.compiler.modification.primitivepattern.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.compiler.translation.java.driver.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		silver.langutil.reflect.Init.init();
		silver.reflect.Init.init();
		silver.reflect.concretesyntax.Init.init();
		silver.reflect.nativeserialize.Init.init();
		silver.reflect.util.Init.init();
		silver.regex.Init.init();
		silver.regex.concrete_syntax.Init.init();
		silver.rewrite.Init.init();
		silver.util.cmdargs.Init.init();
		silver.util.deque.Init.init();
		silver.util.random.Init.init();
		silver.util.treemap.Init.init();
		silver.util.treeset.Init.init();
		// postInit comes last, after every grammar's productions are installed and registered. The
		// driver grammar's registerOccurs calls run in this phase.
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.analysis.uniqueness.Init.postInit();
		silver.compiler.analysis.warnings.Init.postInit();
		silver.compiler.analysis.warnings.exporting.Init.postInit();
		silver.compiler.analysis.warnings.flow.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		silver.compiler.definition.concrete_syntax.copper.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.flow.syntax.Init.postInit();
		silver.compiler.definition.origins.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.driver.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.extension.astconstruction.Init.postInit();
		silver.compiler.extension.autoattr.Init.postInit();
		silver.compiler.extension.autoattr.convenience.Init.postInit();
		silver.compiler.extension.constructparser.Init.postInit();
		silver.compiler.extension.convenience.Init.postInit();
		silver.compiler.extension.convenienceaspects.Init.postInit();
		silver.compiler.extension.do_notation.Init.postInit();
		silver.compiler.extension.doc.core.Init.postInit();
		silver.compiler.extension.doc.core.doclang.Init.postInit();
		silver.compiler.extension.doc.driver.Init.postInit();
		silver.compiler.extension.easyterminal.Init.postInit();
		silver.compiler.extension.implicit_monads.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.extension.regex.Init.postInit();
		silver.compiler.extension.rewriting.Init.postInit();
		silver.compiler.extension.silverconstruction.Init.postInit();
		silver.compiler.extension.strategyattr.Init.postInit();
		silver.compiler.extension.strategyattr.construction.Init.postInit();
		silver.compiler.extension.strategyattr.convenience.Init.postInit();
		silver.compiler.extension.templating.Init.postInit();
		silver.compiler.extension.templating.syntax.Init.postInit();
		silver.compiler.extension.testing.Init.postInit();
		silver.compiler.extension.treegen.Init.postInit();
		silver.compiler.extension.tuple.Init.postInit();
		silver.compiler.langserver.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.compiler.modification.collection.java.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.modification.copper_mda.Init.postInit();
		silver.compiler.modification.defaultattr.Init.postInit();
		silver.compiler.modification.ffi.Init.postInit();
		silver.compiler.modification.ffi.util.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.lambda_fn.java.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.modification.list.java.Init.postInit();
		silver.compiler.modification.primitivepattern.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.compiler.translation.java.driver.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.langutil.reflect.Init.postInit();
		silver.reflect.Init.postInit();
		silver.reflect.concretesyntax.Init.postInit();
		silver.reflect.nativeserialize.Init.postInit();
		silver.reflect.util.Init.postInit();
		silver.regex.Init.postInit();
		silver.regex.concrete_syntax.Init.postInit();
		silver.rewrite.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.util.deque.Init.postInit();
		silver.util.random.Init.postInit();
		silver.util.treemap.Init.postInit();
		silver.util.treeset.Init.postInit();
	}

	/** The usage's mark on a flag that is read but whose job is not in this build (README says why). */
	private static final String NOT_YET = " (changes nothing yet: see README)";

	/**
	 * The flags the compiler takes: name, parameter (for the usage text), help, and the production
	 * each one builds.
	 */
	static java.util.List<NFlagSpec> flagSpecs() {
		// The list order is the order of lines in the usage text. Names must start with "-", or
		// interpretCmdArgs treats them as grammars.
		final java.util.List<NFlagSpec> specs = new java.util.ArrayList<NFlagSpec>();
		// A null parameter makes a flag that takes no argument. A non-null one makes an option
		// that consumes the next argument and names it in the usage, for example "-I <path>".
		specs.add(spec("--version", null, "display the version of the compiler", PversionFlag.factory));
		specs.add(spec("-I", "path", "a directory to look for grammars in, before GRAMMAR_PATH", PsearchPathFlag.factory));
		specs.add(spec("-o", "file", "the name of the jar to write" + NOT_YET, PoutFlag.factory));
		specs.add(spec("-G", "path", "the directory to write generated files into (SILVER_GEN)", PgenFlag.factory));
		specs.add(spec("--silver-home", "path", "the home of the compiler (SILVER_HOME)", PsilverHomeFlag.factory));
		specs.add(spec("--warn-error", null, "treat warnings as errors", PwarnErrorFlag.factory));
		specs.add(spec("--no-origins", null, "do not track origins in the generated code" + NOT_YET, PnoOriginsFlag.factory));
		specs.add(spec("--force-origins", null, "track origins in the generated code for every nonterminal" + NOT_YET, PforceOriginsFlag.factory));
		specs.add(spec("--no-redex", null, "do not track redexes in origins" + NOT_YET, PnoRedexFlag.factory));
		specs.add(spec("--no-binding-checking", null, "do not check that the bindings of names are correct" + NOT_YET, PnobindingFlag.factory));
		// Flags from other grammars fit in because their productions are also NodeFactories of
		// CmdArgs subtypes, and spec casts each one to NodeFactory<NCmdArgs>.
		specs.add(spec("--include-jar", "jar", "a jar to include in the jar written" + NOT_YET, silver.compiler.translation.java.driver.PincludeRTJarFlag.factory));
		specs.add(spec("--relative-jar", null, "refer to included jars by relative paths" + NOT_YET, silver.compiler.translation.java.driver.PrelativejarFlag.factory));
		specs.add(spec("--doc", null, "write documentation of the grammars" + NOT_YET, silver.compiler.extension.doc.driver.PdocFlag.factory));
		specs.add(spec("--count-undoc", null, "count the declarations that have no documentation", silver.compiler.extension.doc.driver.PcountUndocFlag.factory));
		specs.add(spec("--mwda", null, "check the well-definedness of attributes (errors)" + NOT_YET, silver.compiler.analysis.warnings.flow.PmwdaFlag.factory));
		specs.add(spec("--warn-eqdef", null, "warn about equations that are defined twice" + NOT_YET, silver.compiler.analysis.warnings.flow.PwarnEqdefFlag.factory));
		specs.add(spec("--warn-missing-syn", null, "warn about missing synthesized equations" + NOT_YET, silver.compiler.analysis.warnings.flow.PwarnMissingSynFlag.factory));
		specs.add(spec("--warn-orphaned", null, "warn about orphaned equations" + NOT_YET, silver.compiler.analysis.warnings.flow.PwarnOrphanedFlag.factory));
		return specs;
	}

	private static NFlagSpec spec(final String name, final String param, final String help, final NodeFactory<? extends NCmdArgs> prod) {
		// The cast is unchecked, so a factory whose node is not a CmdArgs would fail only when
		// interpretCmdArgs invokes it.
		final NodeFactory<NCmdArgs> p = common.Util.uncheckedCast(prod);
		// The two null tests are kept in step. Pflag goes with Pnothing and Poption goes with
		// Pjust holding the parameter's name, so the parser and the usage text agree on whether
		// the flag takes a value.
		return new PflagSpec(param == null ? new Pflag(p) : new Poption(p), new StringCatter(help), new StringCatter(name),
				param == null ? new Pnothing(false) : new Pjust(false, new StringCatter(param)));
	}

	/**
	 * The CmdArgs of the command line: the flags wrap, in the order given, the arguments that are
	 * not flags (the grammars to build). A flag nobody knows, or one missing its parameter, is an
	 * IllegalArgumentException whose message says so.
	 */
	static NCmdArgs interpretCmdArgs(final java.util.List<NFlagSpec> specs, final String[] args) {
		// Each entry is {spec} for a plain flag, or {spec, value} for an option. They are
		// collected first and wrapped later, once the grammar list is known.
		final java.util.List<Object[]> flags = new java.util.ArrayList<Object[]>();
		ConsCell rest = ConsCell.nil;
		final java.util.List<String> grammars = new java.util.ArrayList<String>();
		for (int i = 0; i < args.length; i++) {
			// Any argument not starting with "-" is a grammar, wherever it appears. An empty
			// argument counts as a grammar, while a lone "-" goes to the flag lookup and fails
			// unless some spec has that exact name.
			if (!args[i].startsWith("-")) {
				grammars.add(args[i]);
				continue;
			}
			NFlagSpec found = null;
			// The loop does not stop at a match, so if two specs share a name the later one in the
			// list wins.
			for (final NFlagSpec s : specs) {
				if (s.getAnno_silver_util_cmdargs_name().toString().equals(args[i])) {
					found = s;
				}
			}
			if (found == null) {
				throw new IllegalArgumentException("Unrecognized flag: " + args[i]);
			}
			if (found.getAnno_silver_util_cmdargs_flagParser() instanceof Poption) {
				// An option given as the last argument has no value to take, so the run fails with
				// this message.
				if (i + 1 >= args.length) {
					throw new IllegalArgumentException("Missing parameter for flag " + args[i]);
				}
				// ++i consumes the next argument whatever it looks like. With "-o --version", the
				// output name becomes "--version" and no version flag is seen.
				flags.add(new Object[] { found, new StringCatter(args[++i]) });
			} else {
				flags.add(new Object[] { found });
			}
		}
		// The list is built from the back so it keeps the given order: grammars [a, b] become
		// cons(a, cons(b, nil)).
		for (int i = grammars.size() - 1; i >= 0; i--) {
			rest = new ConsCell(new StringCatter(grammars.get(i)), rest);
		}
		// endCmdArgs sits innermost and carries only the grammar names. Each flag then wraps the
		// result so far.
		NCmdArgs result = new PendCmdArgs(rest);
		// Wrapping runs from the last flag to the first, so the first flag ends up outermost. For
		// "-I x --warn-error g" the result is searchPathFlag("x", warnErrorFlag(endCmdArgs([g]))).
		for (int i = flags.size() - 1; i >= 0; i--) {
			final common.Node parser = ((NFlagSpec) flags.get(i)[0]).getAnno_silver_util_cmdargs_flagParser();
			if (parser instanceof Poption) {
				// An option's production takes its value and the rest, and a plain flag's takes
				// only the rest. The argument order here must match those productions' children.
				result = ((Poption) parser).getChild_prod().invoke(originCtx, new Object[] { flags.get(i)[1], result }, null);
			} else {
				result = ((Pflag) parser).getChild_prod().invoke(originCtx, new Object[] { result }, null);
			}
		}
		return result;
	}

	/**
	 * The usage text: how to call the compiler and one line per flag.
	 */
	static String usage(final java.util.List<NFlagSpec> specs) {
		// The header is fixed text; the flags follow in list order, one line each.
		final StringBuilder b = new StringBuilder("Usage: java -jar silver-compiler.jar [options] grammar:to:build\n\nFlag options:\n");
		for (final NFlagSpec s : specs) {
			final Object param = s.getAnno_silver_util_cmdargs_paramString();
			// Only options get a parameter, in angle brackets, so "-I" is shown as "-I <path>" and
			// "--warn-error" stays bare.
			final String flag = s.getAnno_silver_util_cmdargs_name() + (param instanceof Pjust ? " <" + ((Pjust) param).getChild(0) + ">" : "");
			// %-24s left-aligns the flag in a 24-character column. A longer flag pushes its help
			// one space past it instead of being cut, and %n ends each line with the platform's
			// line separator.
			b.append(String.format("  %-24s %s%n", flag, s.getAnno_silver_util_cmdargs_help()));
		}
		return b.toString();
	}

	/**
	 * Prints a RunError's message on standard error and gives its code.
	 */
	private static int report(final PrunError e) {
		final String msg = e.getChild_msg().toString();
		// The message gets exactly one trailing newline added only if it lacks one, so a message
		// already ending in "\n" is printed as is.
		System.err.print(msg.endsWith("\n") ? msg : msg + "\n");
		System.err.flush();
		return e.getChild_code();
	}

	/**
	 * Runs an EitherT over IO: its right value, or the RunError of its left.
	 */
	private static Object runEitherT(final silver.core.NEitherT e) {
		// The EitherT's run attribute is an IO. Running it yields the Either node whose first
		// child holds the value.
		final Object either = runIO((NIO) e.decorate(TopNode.singleton, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT));
		// The child is demanded because it may still be a thunk. Left and Right both keep their
		// value as child 0.
		final Object value = common.Util.demand(((common.Node) either).getChild(0));
		// A Left is cast to PrunError, so a Left holding anything else throws ClassCastException
		// here rather than being returned.
		return either instanceof Pleft ? (PrunError) value : value;
	}

	/**
	 * Runs an IO action from the program's IO token and gives its value.
	 */
	private static Object runIO(final NIO io) {
		// The inherited array is sized for every IO attribute, but only stateIn is filled, with
		// the single IOToken, and every other slot stays null.
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = context -> IOToken.singleton;
		final DecoratedNode d = io.decorate(TopNode.singleton, inhs, (Lazy[][]) null, (Lazy[]) null);
		// The token is demanded first, so every effect of the action has happened before its value
		// is read.
		d.synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_IO);
		// The value is demanded after the output state, so it reflects the action's completed run.
		return common.Util.demand(d.synthesized(silver.core.Init.silver_core_stateVal__ON__silver_core_IO));
	}
}
