/*
 * Builds lib:a and b by hand, decorates them together as one build, and checks which type name
 * B.sv can use after importing lib:a with a renaming of Foo to Bar. fileB takes the type name
 * written in the attribute declaration, so a single tree shape tests both the new name and the old
 * one. buildB shares one compiledGrammars value between the two specs and returns B.sv's decorated
 * root. errors reads import errors first and declaration errors after them. Main.initAll runs once
 * before trees are decorated.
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
 * B.sv is 'import lib:a with Foo as Bar; synthesized attribute val :: T;'. The renaming makes the
 * imported Foo known in b as Bar, and no longer as Foo.
 */
class ImportWithRenamingTest {

	/**
	 * The shared origin context passed to every function invoked directly here.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Makes the compiler runtime ready before the tests construct and decorate any tree.
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final String file, final int col) {
		return new Ploc(s(file), 1, col, 1, col + 1, col, col + 1);
	}

	private static NName lower(final String file, final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(file, col)), loc(file, col));
	}

	/**
	 * Upper-case identifiers are needed for both sides of the with clause, Foo and Bar.
	 */
	private static NName upper(final String file, final String id, final int col) {
		return new PnameIdUpper(false, new TIdUpper_t(s(id), loc(file, col)), loc(file, col));
	}

	private static NRoot root(final String file, final NImportStmts imports, final NAGDcl dcl) {
		// Holds one import list and exactly one declaration; the declaration list ends with an
		// empty tail at column 90.
		return new Proot(false, null, null, imports, new PconsAGDcls(false, dcl, new PnilAGDcls(false, loc(file, 90)), loc(file, 0)), loc(file, 0));
	}

	// A.sv: nonterminal Foo;
	private static NRoot fileA() {
		// Foo is supplied as an environment definition with the full name lib:a:Foo in grammar
		// lib:a, not as parsed syntax.
		return root("A.sv", new PnilImportStmts(false, loc("A.sv", 0)), new PdefsAGDcl(false, new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("lib:a:Foo"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s("lib:a"), loc("A.sv", 0)))), ConsCell.nil), loc("A.sv", 0)));
	}

	// B.sv: import lib:a with Foo as Bar; synthesized attribute val :: <typeName>;
	private static NRoot fileB(final String typeName) {
		final String file = "B.sv";
		final NImportStmts none = new PnilImportStmts(false, loc(file, 0));
		// A single with-element, Foo as Bar: the old name is a qualified name at column 18 and the
		// new name starts at column 25.
		final NWithElems renamings = new PwithElemsOne(false,
				new PwithElement(false, new PqNameId(false, upper(file, "Foo", 18), loc(file, 18)), new TAs_kwd(s("as"), loc(file, 22)), upper(file, "Bar", 25), loc(file, 18)),
				loc(file, 18));
		// Unlike in fileB's caller, the imported grammar is always lib:a, and the import carries
		// the with clause, so B.sv always has exactly one import.
		final NImportStmts imports = new PconsImportStmts(false,
				new PimportStmt(false, new TImport_kwd(s("import"), loc(file, 0)),
						new PmoduleAllWith(false, new PqNameCons(false, lower(file, "lib", 7), new TColon_t(s(":"), loc(file, 10)),
								new PqNameId(false, lower(file, "a", 11), loc(file, 11)), loc(file, 7)), new TWith_kwd(s("with"), loc(file, 13)), renamings, loc(file, 7)),
						new TSemi_t(s(";"), loc(file, 28)), loc(file, 0)), none, loc(file, 0));
		// typeName is placed at column 59, which is where an undeclared-type error is reported.
		return root(file, imports, new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(file, 30)), new TAttribute_kwd(s("attribute"), loc(file, 42)),
				lower(file, "val", 52), new PbotlNone(false, loc(file, 55)), new TColonColon_t(s("::"), loc(file, 56)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s(typeName), loc(file, 59)), loc(file, 59)), loc(file, 59)),
				new TSemi_t(s(";"), loc(file, 62)), loc(file, 30)));
	}

	// B.sv decorated in grammar b, built together with lib:a as the build builds its grammars.
	private static DecoratedNode buildB(final String typeName) {
		// compiledGrammars reads specs lazily. Both slots must be assigned before the lazy is
		// forced, or the loop meets a null.
		final DecoratedNode[] specs = new DecoratedNode[2];
		final Lazy compiledGrammars = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final java.util.ArrayList<Object> named = new java.util.ArrayList<Object>();
				for (final DecoratedNode spec : specs) {
					// Keys each decorated spec by its declaredName, so that b's import of lib:a
					// can find the first spec.
					named.add(new silver.core.Ppair(false, spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), spec));
				}
				return silver.compiler.definition.env.PdirectBuildTree.invoke(O, ConsCell.fromList(named));
			}
		};
		// Sets only compiledGrammars. One array serves both specs, so both share the same
		// two-grammar build.
		final Lazy[] inh = common.Util.populateInh(silver.compiler.driver.util.NRootSpec.num_inh_attrs,
				new int[] { silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec }, new Lazy[] { compiledGrammars });
		specs[0] = new PgrammarRootSpec(new PconsGrammar(false, fileA(), new PnilGrammar(false)), new silver.core.Pnothing(false), s("lib:a"), s("/src/lib/a/"), 0, s("/gen/src/lib/a/"))
				.decorate(TopNode.singleton, inh, null, null);
		specs[1] = new PgrammarRootSpec(new PconsGrammar(false, fileB(typeName), new PnilGrammar(false)), new silver.core.Pnothing(false), s("b"), s("/src/b/"), 0, s("/gen/src/b/"))
				.decorate(TopNode.singleton, inh, null, null);
		// Descends from b's spec to its grammar, then to the first file: B.sv's decorated root.
		return specs[1].childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h);
	}

	private static ConsCell errors(final DecoratedNode root) {
		// Appends declaration errors after import errors, so a failing renaming would show up
		// before a type lookup failure.
		return common.AppendCell.append(root.childDecorated(Proot.i_ims).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts),
				root.childDecorated(Proot.i_ags).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls));
	}

	private static String output(final Object message) {
		// Prints a message after decorating it with no inherited attributes.
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	@Test
	void theRenamedNameIsDeclared() {
		final ConsCell errors = errors(buildB("Bar"));
		// Bar resolves to the imported nonterminal, so neither list has an error.
		assertEquals(0, errors.length(), () -> errors.toString());
	}

	@Test
	void theOldNameIsNoLongerDeclared() {
		final ConsCell errors = errors(buildB("Foo"));
		// After the renaming, Foo alone yields exactly one error.
		assertEquals(1, errors.length(), () -> errors.toString());
		// The error points at column 59, the position of the type name in the attribute
		// declaration.
		assertEquals("B.sv:1:59: error: Undeclared type 'Foo'.", output(errors.head()));
	}
}
