/*
 * Builds two grammars from hand-made trees, silver:testing and g, and decorates both with one
 * shared compiledGrammars value. Sharing that value lets g's import of silver:testing resolve
 * against the first grammar. The first file supplies environment definitions and the attributes on
 * TestSuite, and the second file holds the declarations under test after its import. build returns
 * g's decorated file root, errors joins import errors with declaration errors, and valueNames
 * lists the full names of the values defined. The tests check that mainTestSuite reports no errors
 * and defines exactly g:main then g:suite, and that wrongCode around an undeclared type reports
 * nothing.
 */
package silver.compiler.extension.testing;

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

import silver.compiler.definition.core.*;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PglobalValueDcl;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.*;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.modification.list.PlistCtrType;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The testing extension in a build of two grammars: a stand-in silver:testing, whose file L.sv
 * gives (as environment definitions) the nonterminals TestSuite and Test, the function testSuite
 * and what the generated main calls from silver:core, and declares the attributes a test suite
 * carries (ioIn, ioOut, numTests, numPassed, numFailed, msg) on TestSuite; and g, whose file T.sv
 * imports silver:testing. 'mainTestSuite suite;' checks clean and defines main and suite; a
 * wrongCode block around an erroneous declaration swallows its error, one around a correct
 * declaration reports that the expected error was not raised.
 */
class TestingExtensionTest {

	/**
	 * Origin context handed to each invoke call below.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Must run before any node is built or decorated.
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final String file, final int line, final int col) {
		// A one-column span on the given line of file, with the index pair equal to the column
		// pair.
		return new Ploc(s(file), line, col, line, col + 1, col, col + 1);
	}

	private static NName lower(final String file, final String id, final int line, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(file, line, col)), loc(file, line, col));
	}

	private static ConsCell list(final Object... xs) {
		ConsCell c = ConsCell.nil;
		for (int k = xs.length - 1; k >= 0; k--) {
			c = new ConsCell(xs[k], c);
		}
		return c;
	}

	private static NAGDcls dcls(final String file, final NAGDcl... all) {
		NAGDcls ds = new PnilAGDcls(false, loc(file, 99, 0));
		for (int k = all.length - 1; k >= 0; k--) {
			ds = new PconsAGDcls(false, all[k], ds, all[k].getAnno_silver_core_location());
		}
		return ds;
	}

	// The stand-in library: environment definitions, then the test suite's attributes.

	private static NType fn(final NType out, final NType... ins) {
		// Applies a function type constructor of arity ins.length to each input in order, then to
		// out; fn(io, Int, io) is the (io ::= Int io) of exitT.
		NType t = new PfunctionType(false, Integer.valueOf(ins.length), ConsCell.nil);
		for (final NType in : ins) {
			t = new PappType(false, t, in);
		}
		return new PappType(false, t, out);
	}

	private static NType nt(final String fn) {
		return new PnonterminalType(false, s(fn), ConsCell.nil, Boolean.FALSE);
	}

	private static NType var(final NTyVar a) {
		return new PvarType(false, a);
	}

	private static NTyVar fresh() {
		// Each polymorphic value below calls this for its own variable.
		return PfreshTyVar.invoke(O, new PstarKind(false));
	}

	private static NType listOf(final NType a) {
		// The list type constructor applied to a.
		return new PappType(false, new PlistCtrType(null, false), a);
	}

	private static NDef typeDef(final String fn, final int arity) {
		ConsCell kinds = ConsCell.nil;
		// One star kind per type parameter: IOVal takes one, while TestSuite and Test take none.
		for (int k = 0; k < arity; k++) {
			kinds = new ConsCell(new PstarKind(false), kinds);
		}
		return new PtypeDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s(fn), kinds, Boolean.FALSE, Boolean.FALSE, s("silver:testing"), loc("L.sv", 1, 0))));
	}

	private static NDef global(final String fn, final ConsCell bound, final NType ty) {
		return new PvalueDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo,
				new PglobalValueDcl(false, s(fn), bound, ConsCell.nil, ty, s("silver:testing"), loc("L.sv", 1, 0))));
	}

	private static NAGDcl environmentDefs() {
		final java.util.List<Object> defs = new java.util.ArrayList<>();
		final NType io = nt("silver:core:IOToken");
		defs.add(typeDef("silver:testing:TestSuite", 0));
		defs.add(typeDef("silver:testing:Test", 0));
		defs.add(typeDef("silver:core:IOVal", 1));
		defs.add(global("silver:testing:testSuite", ConsCell.nil, fn(nt("silver:testing:TestSuite"), listOf(nt("silver:testing:Test")))));
		// Separate variables keep the polymorphic types of nil, cons and ioval independent of one
		// another.
		final NTyVar a = fresh(), b = fresh(), c = fresh();
		defs.add(global("silver:core:nil", list(a), fn(listOf(var(a)))));
		defs.add(global("silver:core:cons", list(b), fn(listOf(var(b)), var(b), listOf(var(b)))));
		// IOVal applied to c, with the nonterminal type listing one star kind for its one
		// parameter.
		final NType ioVal = new PappType(false, new PnonterminalType(false, s("silver:core:IOVal"), list(new PstarKind(false)), Boolean.FALSE), var(c));
		defs.add(global("silver:core:ioval", list(c), fn(ioVal, io, var(c))));
		defs.add(global("silver:core:exitT", ConsCell.nil, fn(io, new PintType(false), io)));
		defs.add(global("silver:core:printT", ConsCell.nil, fn(io, new PstringType(false), io)));
		defs.add(global("silver:core:integerToString", ConsCell.nil, fn(new PstringType(false), new PintType(false))));
		// class Semigroup a { append :: (a ::= a a) } with instances at String and lists
		final NTyVar sa = fresh();
		defs.add(silver.compiler.definition.env.PclassDef.invoke(O, s("silver:core"), loc("L.sv", 1, 0), s("silver:core:Semigroup"), ConsCell.nil, sa, new PstarKind(false), ConsCell.nil));
		defs.add(silver.compiler.definition.env.PclassMemberDef.invoke(O, s("silver:core"), loc("L.sv", 1, 0), s("silver:core:append"), list(sa),
				new PinstContext(false, s("silver:core:Semigroup"), var(sa)), ConsCell.nil, fn(var(sa), var(sa), var(sa))));
		defs.add(silver.compiler.definition.env.PinstDef.invoke(O, s("silver:core"), loc("L.sv", 1, 0), s("silver:core:Semigroup"), ConsCell.nil, ConsCell.nil, new PstringType(false), ConsCell.nil));
		final NTyVar la = fresh();
		// The list instance binds its own variable la, so append also applies to lists of any
		// element type.
		defs.add(silver.compiler.definition.env.PinstDef.invoke(O, s("silver:core"), loc("L.sv", 1, 0), s("silver:core:Semigroup"), list(la), ConsCell.nil, listOf(var(la)), ConsCell.nil));
		return new PdefsAGDcl(false, list(defs.toArray()), loc("L.sv", 1, 0));
	}

	// <synthesized|inherited> attribute <a> :: <type>; attribute <a> occurs on TestSuite;
	private static NAGDcl attributeOnTestSuite(final boolean synthesized, final String a, final Object type, final int line) {
		final String f = "L.sv";
		// Every column is fixed, so only the line differs between calls; the attribute is declared
		// and then made to occur on TestSuite.
		final NAGDcl dcl = synthesized
				? new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(f, line, 0)), new TAttribute_kwd(s("attribute"), loc(f, line, 12)), lower(f, a, line, 22),
						new PbotlNone(false, loc(f, line, 25)), new TColonColon_t(s("::"), loc(f, line, 26)), type, new TSemi_t(s(";"), loc(f, line, 36)), loc(f, line, 0))
				: new PattributeDclInh(false, new TInherited_kwd(s("inherited"), loc(f, line, 0)), new TAttribute_kwd(s("attribute"), loc(f, line, 12)), lower(f, a, line, 22),
						new PbotlNone(false, loc(f, line, 25)), new TColonColon_t(s("::"), loc(f, line, 26)), type, new TSemi_t(s(";"), loc(f, line, 36)), loc(f, line, 0));
		final NAGDcl occurs = new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc(f, line, 40)), new PqNameId(false, lower(f, a, line, 50), loc(f, line, 50)),
				new PbotlNone(false, loc(f, line, 53)), new TOccurs_kwd(s("occurs"), loc(f, line, 54)), new TOn_kwd(s("on"), loc(f, line, 61)),
				new PqNameId(false, new PnameIdUpper(false, new TIdUpper_t(s("TestSuite"), loc(f, line, 64)), loc(f, line, 64)), loc(f, line, 64)),
				new PbotlNone(false, loc(f, line, 73)), new TSemi_t(s(";"), loc(f, line, 73)), loc(f, line, 40));
		// Joins the declaration and its occurrence into one appended declaration.
		return new PappendAGDcl(false, dcl, occurs, loc(f, line, 0));
	}

	private static Object integerType(final int line) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc("L.sv", line, 29)), loc("L.sv", line, 29));
	}

	private static NRoot library() {
		// ioIn and ioOut each get their own typerep node, placed at their own line, over the ffi
		// IO foreign type.
		final Object ioType = new PtyperepTypeExpr(false, silver.compiler.modification.ffi.Init.global_ioForeignType, loc("L.sv", 2, 29));
		final Object ioType2 = new PtyperepTypeExpr(false, silver.compiler.modification.ffi.Init.global_ioForeignType, loc("L.sv", 3, 29));
		return new Proot(false, null, null, new PnilImportStmts(false, loc("L.sv", 1, 0)), dcls("L.sv", environmentDefs(),
				attributeOnTestSuite(false, "ioIn", ioType, 2), attributeOnTestSuite(true, "ioOut", ioType2, 3),
				attributeOnTestSuite(true, "numTests", integerType(4), 4), attributeOnTestSuite(true, "numPassed", integerType(5), 5),
				attributeOnTestSuite(true, "numFailed", integerType(6), 6),
				attributeOnTestSuite(true, "msg", new PstringTypeExpr(false, new TString_tkwd(s("String"), loc("L.sv", 7, 29)), loc("L.sv", 7, 29)), 7)), loc("L.sv", 1, 0));
	}

	// T.sv: import silver:testing; <dcls>
	private static NRoot file(final NAGDcl... ds) {
		final String f = "T.sv";
		final NImportStmts none = new PnilImportStmts(false, loc(f, 1, 0));
		// A single import of silver:testing as a whole module, built as the qualified name
		// silver:testing.
		final NImportStmts imports = new PconsImportStmts(false,
				new PimportStmt(false, new TImport_kwd(s("import"), loc(f, 1, 0)),
						new PmoduleAll(false, new PqNameCons(false, lower(f, "silver", 1, 7), new TColon_t(s(":"), loc(f, 1, 13)),
								new PqNameId(false, lower(f, "testing", 1, 14), loc(f, 1, 14)), loc(f, 1, 7)), loc(f, 1, 7)),
						new TSemi_t(s(";"), loc(f, 1, 21)), loc(f, 1, 0)), none, loc(f, 1, 0));
		return new Proot(false, null, null, imports, dcls(f, ds), loc(f, 1, 0));
	}

	// T.sv decorated in grammar g, built together with silver:testing as the build builds its grammars.
	private static DecoratedNode build(final NAGDcl... ds) {
		// The array is filled after the Lazy is made; the Lazy reads it only when compiledGrammars
		// is demanded, and both specs are in place by then.
		final DecoratedNode[] specs = new DecoratedNode[2];
		final Lazy compiledGrammars = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final java.util.ArrayList<Object> named = new java.util.ArrayList<Object>();
				for (final DecoratedNode spec : specs) {
					// Pairs each spec with its declared name to build the tree of compiled
					// grammars that both specs see.
					named.add(new silver.core.Ppair(false, spec.synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), spec));
				}
				return silver.compiler.definition.env.PdirectBuildTree.invoke(O, ConsCell.fromList(named));
			}
		};
		// An inherited-attribute array in which only compiledGrammars is set; both specs share it.
		final Lazy[] inh = common.Util.populateInh(silver.compiler.driver.util.NRootSpec.num_inh_attrs,
				new int[] { silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec }, new Lazy[] { compiledGrammars });
		specs[0] = new PgrammarRootSpec(new PconsGrammar(false, library(), new PnilGrammar(false)), new silver.core.Pnothing(false), s("silver:testing"), s("/src/silver/testing/"), 0, s("/gen/src/silver/testing/"))
				.decorate(TopNode.singleton, inh, null, null);
		specs[1] = new PgrammarRootSpec(new PconsGrammar(false, file(ds), new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, inh, null, null);
		// Descends to g's single file root.
		return specs[1].childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h);
	}

	private static ConsCell errors(final DecoratedNode root) {
		// Import errors and declaration errors together, so a failed import of silver:testing also
		// shows up here.
		return common.AppendCell.append(root.childDecorated(Proot.i_ims).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts),
				root.childDecorated(Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls));
	}

	private static String output(final Object message) {
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	private static String outputs(final ConsCell errors) {
		final StringBuilder b = new StringBuilder();
		// One message per line, used as assertion failure text.
		for (ConsCell c = errors; !c.nil(); c = c.tail()) {
			b.append(output(c.head())).append('\n');
		}
		return b.toString();
	}

	// The full names of the values the file defines.
	private static java.util.List<String> valueNames(final DecoratedNode root) {
		final java.util.List<String> names = new java.util.ArrayList<>();
		// Each definition is decorated alone to read its value list, and each item's declaration
		// gives a full name; definitions that carry no values add nothing.
		ConsCell defs = root.childDecorated(Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls);
		for (; !defs.nil(); defs = defs.tail()) {
			ConsCell items = ((Node) defs.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null)
					.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def);
			for (; !items.nil(); items = items.tail()) {
				final Object dcl = ((Node) items.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null)
						.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
				names.add(((Node) dcl).decorate(TopNode.singleton, (Lazy[]) null, null, null)
						.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
			}
		}
		return names;
	}

	// wrongCode "<expected>" { synthesized attribute v :: <type>; } on line 2
	private static NAGDcl wrongCode(final String expected, final String type) {
		final String f = "T.sv";
		// The attribute's type is a nominal type named by the type argument, so a name such as Foo
		// yields an undeclared-type error inside the block.
		final NAGDcl attr = new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(f, 2, 20)), new TAttribute_kwd(s("attribute"), loc(f, 2, 32)), lower(f, "v", 2, 42),
				new PbotlNone(false, loc(f, 2, 43)), new TColonColon_t(s("::"), loc(f, 2, 44)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s(type), loc(f, 2, 47)), loc(f, 2, 47)), loc(f, 2, 47)), new TSemi_t(s(";"), loc(f, 2, 52)), loc(f, 2, 20));
		// The expected message is wrapped in quotes to form the string literal token.
		return new PwrongDecl(false, new TWrongCode_kwd(s("wrongCode"), loc(f, 2, 0)), new TString_t(s("\"" + expected + "\""), loc(f, 2, 10)), new TLCurly_t(s("{"), loc(f, 2, 18)),
				dcls(f, attr), new TRCurly_t(s("}"), loc(f, 2, 54)), loc(f, 2, 0));
	}

	@Test
	void mainTestSuiteChecksAndDefinesMainAndTheSuite() {
		final DecoratedNode root = build(new PmainTestSuite_p(false, new TMainTestSuite_t(s("mainTestSuite"), loc("T.sv", 2, 0)), new TIdLower_t(s("suite"), loc("T.sv", 2, 14)),
				new TSemi_t(s(";"), loc("T.sv", 2, 19)), loc("T.sv", 2, 0)));
		final ConsCell errors = errors(root);
		assertEquals(0, errors.length(), () -> outputs(errors));
		// The expected order is main, then the suite function.
		assertEquals(java.util.Arrays.asList("g:main", "g:suite"), valueNames(root));
	}

	@Test
	void wrongCodeAroundAnErroneousDeclarationPasses() {
		// The block wraps an attribute of the undeclared type Foo, with matching expected text,
		// and the test expects no errors at all.
		final ConsCell errors = errors(build(wrongCode("Undeclared type 'Foo'", "Foo")));
		assertEquals(0, errors.length(), () -> outputs(errors));
	}
}
