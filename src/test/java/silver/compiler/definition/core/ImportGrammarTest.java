/*
 * Builds two small grammars by hand and decorates them together so that B.sv's imports resolve
 * against the build's compiled grammars, then checks the errors B.sv reports. fileA and fileB
 * assemble the syntax trees for A.sv and B.sv. buildB wraps each tree in a grammar root spec,
 * decorates both specs with one shared inherited-attribute array and returns B.sv's decorated
 * root. errors joins the import errors with the declaration errors, and output turns one message
 * into its printed text. Main.initAll must run before any tree is decorated, so it runs once in
 * the @BeforeAll hook.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Two grammars of a build: lib:a, whose file A.sv declares 'nonterminal Foo;', and b, whose file
 * B.sv is '<imports> synthesized attribute val :: Foo;'. Each grammar is decorated with the
 * build's compiled grammars, as the build does. With 'import lib:a;' B's attribute type finds Foo;
 * without it Foo is undeclared; importing a grammar the build does not have is an error.
 */
class ImportGrammarTest {

	/**
	 * Every function invoked directly in this class is given this global origin context.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Runs once before any test, so the compiler's runtime setup is in place before trees are
		// constructed and decorated.
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final String file, final int col) {
		return new Ploc(s(file), 1, col, 1, col + 1, col, col + 1);
	}

	/**
	 * The identifier token and the name node built around it share one location.
	 */
	private static NName lower(final String file, final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(file, col)), loc(file, col));
	}

	/**
	 * The declaration list always holds exactly one declaration, followed by an empty tail at
	 * column 60. The two leading children of the root are passed as null.
	 */
	private static NRoot root(final String file, final NImportStmts imports, final NAGDcl dcl) {
		return new Proot(false, null, null, imports, new PconsAGDcls(false, dcl, new PnilAGDcls(false, loc(file, 60)), loc(file, 0)), loc(file, 0));
	}

	// A.sv: nonterminal Foo;
	private static NRoot fileA() {
		// A's nonterminal is given as a ready environment definition rather than parsed syntax: a
		// typeDef wrapping an ntDcl whose full name is lib:a:Foo and whose grammar is lib:a.
		return root("A.sv", new PnilImportStmts(false, loc("A.sv", 0)), new PdefsAGDcl(false, new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("lib:a:Foo"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s("lib:a"), loc("A.sv", 0)))), ConsCell.nil), loc("A.sv", 0)));
	}

	// B.sv: import <grammar>; (or nothing) synthesized attribute val :: Foo;
	private static NRoot fileB(final String imported) {
		final String file = "B.sv";
		final NImportStmts none = new PnilImportStmts(false, loc(file, 0));
		// A null name gives B.sv no imports. Otherwise the name is split on ':', so "lib:c"
		// becomes lib at column 7 and c at column 11 inside an import-all. A name without a colon
		// would throw ArrayIndexOutOfBoundsException at index 1.
		final NImportStmts imports = imported == null ? none : new PconsImportStmts(false,
				new PimportStmt(false, new TImport_kwd(s("import"), loc(file, 0)),
						new PmoduleAll(false, new PqNameCons(false, lower(file, imported.split(":")[0], 7), new TColon_t(s(":"), loc(file, 10)),
								new PqNameId(false, lower(file, imported.split(":")[1], 11), loc(file, 11)), loc(file, 7)), loc(file, 7)),
						new TSemi_t(s(";"), loc(file, 12)), loc(file, 0)), none, loc(file, 0));
		// The attribute's type Foo sits at column 43, which is the column the undeclared-type
		// message reports.
		return root(file, imports, new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(file, 14)), new TAttribute_kwd(s("attribute"), loc(file, 26)),
				lower(file, "val", 36), new PbotlNone(false, loc(file, 39)), new TColonColon_t(s("::"), loc(file, 40)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("Foo"), loc(file, 43)), loc(file, 43)), loc(file, 43)),
				new TSemi_t(s(";"), loc(file, 46)), loc(file, 14)));
	}

	// B.sv decorated in grammar b, built together with lib:a as the build builds its grammars.
	private static DecoratedNode buildB(final String imported) {
		// The lazy below reads specs only when it is evaluated. It must not be forced before both
		// slots are assigned, or the loop would meet a null element.
		final DecoratedNode[] specs = new DecoratedNode[2];
		final Lazy compiledGrammars = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final java.util.ArrayList<Object> named = new java.util.ArrayList<Object>();
				for (final DecoratedNode spec : specs) {
					// Each spec is paired with its own declaredName (lib:a or b), and
					// directBuildTree turns the list of pairs into the value that imports are
					// resolved against.
					named.add(new silver.core.Ppair(false, spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), spec));
				}
				return silver.compiler.definition.env.PdirectBuildTree.invoke(O, ConsCell.fromList(named));
			}
		};
		// Only compiledGrammars is set in RootSpec's inherited attributes. The same array is given
		// to both specs, so both see one build made of the two of them.
		final Lazy[] inh = common.Util.populateInh(silver.compiler.driver.util.NRootSpec.num_inh_attrs,
				new int[] { silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec }, new Lazy[] { compiledGrammars });
		// The spec's arguments are the grammar's file list, an empty option, the grammar name, its
		// source and generated directories, and 0.
		specs[0] = new PgrammarRootSpec(new PconsGrammar(false, fileA(), new PnilGrammar(false)), new silver.core.Pnothing(false), s("lib:a"), s("/src/lib/a/"), 0, s("/gen/src/lib/a/"))
				.decorate(TopNode.singleton, inh, null, null);
		specs[1] = new PgrammarRootSpec(new PconsGrammar(false, fileB(imported), new PnilGrammar(false)), new silver.core.Pnothing(false), s("b"), s("/src/b/"), 0, s("/gen/src/b/"))
				.decorate(TopNode.singleton, inh, null, null);
		// Steps from b's spec to its grammar child g, then to that grammar's first file h, which
		// is the decorated root of B.sv.
		return specs[1].childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h);
	}

	/**
	 * Import errors come before declaration errors, so whenever an import fails, head() in the
	 * tests is that import's message.
	 */
	private static ConsCell errors(final DecoratedNode root) {
		return common.AppendCell.append(root.childDecorated(Proot.i_ims).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts),
				root.childDecorated(Proot.i_ags).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls));
	}

	/**
	 * A message is decorated with no inherited attributes before its output is read. The output
	 * has the form file:line:column: error: text.
	 */
	private static String output(final Object message) {
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	@Test
	void anImportedNonterminalIsDeclared() {
		final ConsCell errors = errors(buildB("lib:a"));
		// The supplier prints the whole error list only if the assertion fails.
		assertEquals(0, errors.length(), () -> errors.toString());
	}

	@Test
	void withoutTheImportItIsUndeclared() {
		final ConsCell errors = errors(buildB(null));
		// With no import, the only error is the undeclared type, reported at Foo's column 43.
		assertEquals(1, errors.length(), () -> errors.toString());
		assertEquals("B.sv:1:43: error: Undeclared type 'Foo'.", output(errors.head()));
	}

	@Test
	void importingAGrammarNotBuiltIsAnError() {
		final ConsCell errors = errors(buildB("lib:c"));
		// Importing lib:c gives two errors. The first is at column 7, where the qualified name
		// begins; only the count of the rest is checked.
		assertEquals(2, errors.length(), () -> errors.toString());
		assertEquals("B.sv:1:7: error: Grammar 'lib:c' cannot be found.", output(errors.head()));
	}
}
