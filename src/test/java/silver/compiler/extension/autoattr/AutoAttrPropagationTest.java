package silver.compiler.extension.autoattr;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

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
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.*;
import silver.compiler.definition.type.syntax.*;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.modification.collection.PplusplusOperator;
import silver.compiler.modification.list.PemptyList;
import silver.compiler.modification.list.PlistCtrType;
import silver.compiler.modification.list.PlistTypeExpr;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g, one file A.sv:
 * <pre>
 * nonterminal E;
 * monoid attribute m :: [Integer] with [], ++;
 * functor attribute fm;
 * monoid attribute tm :: [Integer];
 * threaded attribute tin, tout :: Integer;
 * inherited attribute cmp :: E;
 * ordering attribute ordKey, ord with cmp;
 * attribute m, fm, tm, tin, tout, ordKey, ord, cmp occurs on E;  (one declaration each)
 * abstract production leaf top::E ::= n::Integer { propagate m; propagate fm; propagate tm; propagate tin; propagate tout; propagate ordKey; }
 * abstract production node top::E ::= l::E r::E { (the same six) }
 * </pre>
 * with what silver:core gives every grammar that these propagations refer to (the Semigroup
 * member append and the Monoid member mempty, with their instances at lists) as the definitions
 * its interface holds. The grammar has no errors, and each propagate statement becomes the
 * equation its attribute's kind builds over the production's children.
 */
class AutoAttrPropagationTest {

	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	/**
	 * This is the line that loc() stamps on every node built next. Builders set it before each
	 * declaration, and it carries over from call to call and from one test to another.
	 */
	private static int line = 1;

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final int col) {
		return new Ploc(s("A.sv"), line, col, line, col + 1, col, col + 1);
	}

	private static NName name(final String id) {
		// An upper-case first letter makes a type-style name such as E; anything else makes a
		// lower-case name. An empty id throws at charAt(0).
		return Character.isUpperCase(id.charAt(0)) ? new PnameIdUpper(false, new TIdUpper_t(s(id), loc(1)), loc(1))
				: new PnameIdLower(false, new TIdLower_t(s(id), loc(1)), loc(1));
	}

	private static NQName qName(final String id) {
		return new PqNameId(false, name(id), loc(1));
	}

	private static TSemi_t semi() {
		return new TSemi_t(s(";"), loc(30));
	}

	private static TColonColon_t colons() {
		return new TColonColon_t(s("::"), loc(2));
	}

	private static TAttribute_kwd attribute() {
		return new TAttribute_kwd(s("attribute"), loc(1));
	}

	private static Object integer() {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(2)), loc(2));
	}

	private static Object integers() {
		return new PlistTypeExpr(false, new TLSqr_t(s("["), loc(2)), integer(), new TRSqr_t(s("]"), loc(2)), loc(2));
	}

	private static Object nominal(final String n) {
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s(n), loc(2)), loc(2)), loc(2));
	}

	private static Object noBrackets() {
		return new PbotlNone(false, loc(3));
	}

	private static NAGDcl occursOnE(final String a) {
		// This builds 'attribute <a> occurs on E;' with no type arguments on either side.
		return new PattributionDcl(false, attribute(), qName(a), noBrackets(), new TOccurs_kwd(s("occurs"), loc(1)), new TOn_kwd(s("on"), loc(1)), qName("E"), noBrackets(), semi(), loc(0));
	}

	private static Object rhs(final Object... namesAndTypes) {
		Object r = new PproductionRHSNil(false, loc(5));
		// The pairs are walked from the end so the cons list keeps argument order. For example,
		// rhs("l", E, "r", E) gives l::E r::E. With an odd count, the first element is never read.
		for (int k = namesAndTypes.length - 2; k >= 0; k -= 2) {
			r = new PproductionRHSCons(false, new PproductionRHSElem(false, name((String) namesAndTypes[k]), colons(), namesAndTypes[k + 1], loc(5)), r, loc(5));
		}
		return r;
	}

	// abstract production <n> top::E ::= <rhs> { propagate <attrs>; }
	private static NAGDcl production(final String n, final Object rhs, final String... attrs) {
		// Snoc adds each statement after the ones before it, so the body holds the propagate
		// statements in the order of attrs.
		NProductionStmts r = new PproductionStmtsNil(false, loc(6));
		for (final String a : attrs) {
			r = new PproductionStmtsSnoc(false, r, new PpropagateOneAttr(false, qName(a), loc(7)), loc(6));
		}
		return new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc(0)), new TProduction_kwd(s("production"), loc(0)), name(n),
				new PproductionSignatureNoCL(false, new PproductionLHS(false, name("top"), colons(), nominal("E"), loc(5)), new TCCEQ_t(s("::="), loc(5)), rhs, loc(5)),
				new PproductionBody(false, new TLCurly_t(s("{"), loc(6)), r, new TRCurly_t(s("}"), loc(6)), loc(6)), loc(0));
	}

	// The environment: the definitions 'nonterminal E;' makes, and what silver:core's interface gives.

	private static ConsCell list(final Object... xs) {
		ConsCell c = ConsCell.nil;
		// Building from the back keeps the elements in argument order. No arguments gives nil.
		for (int k = xs.length - 1; k >= 0; k--) {
			c = new ConsCell(xs[k], c);
		}
		return c;
	}

	private static NDef typeDef(final String fn, final String grammar) {
		// This is the type definition a nonterminal declaration makes, keyed by its full name fn
		// and declared in grammar.
		return new PtypeDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s(fn), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s(grammar), loc(0))));
	}

	private static NType fn(final NType out, final NType... ins) {
		// This builds a function type of arity ins.length, applied to each input and then to the
		// output. For example, fn(a, a, a) is (a ::= a a), the type given to append.
		NType t = new PfunctionType(false, Integer.valueOf(ins.length), ConsCell.nil);
		for (final NType in : ins) {
			t = new PappType(false, t, in);
		}
		return new PappType(false, t, out);
	}

	private static NType var(final NTyVar a) {
		return new PvarType(false, a);
	}

	private static NTyVar fresh() {
		return PfreshTyVar.invoke(O, new PstarKind(false));
	}

	private static NType listOf(final NType a) {
		return new PappType(false, new PlistCtrType(null, false), a);
	}

	// class <cls> a (under <sup> a) { <member> :: <type of a> } with an instance at [b]
	private static void typeClass(final List<Object> defs, final String cls, final String sup, final String member, final java.util.function.Function<NType, NType> type) {
		// Each call draws fresh type variables, so the class and its instance never share one.
		final NTyVar a = fresh();
		// A superclass context '<sup> a' is present only when sup is given. In this way Monoid
		// sits under Semigroup.
		defs.add(silver.compiler.definition.env.PclassDef.invoke(O, s("silver:core"), loc(0), s(cls), sup == null ? ConsCell.nil : list(new PinstContext(false, s(sup), var(a))),
				a, new PstarKind(false), ConsCell.nil));
		defs.add(silver.compiler.definition.env.PclassMemberDef.invoke(O, s("silver:core"), loc(0), s(member), list(a), new PinstContext(false, s(cls), var(a)), ConsCell.nil, type.apply(var(a))));
		final NTyVar b = fresh();
		// The instance is at [b], with b its own fresh variable, so that it covers lists of any
		// element.
		defs.add(silver.compiler.definition.env.PinstDef.invoke(O, s("silver:core"), loc(0), s(cls), list(b), ConsCell.nil, listOf(var(b)), ConsCell.nil));
	}

	private static NAGDcl environmentDefs() {
		final List<Object> defs = new ArrayList<>();
		defs.add(typeDef("g:E", "g"));
		// append :: (a ::= a a) and mempty :: a, the two members the built equations name.
		typeClass(defs, "silver:core:Semigroup", null, "silver:core:append", a -> fn(a, a, a));
		// Monoid's instance at lists is what lets the list-typed monoid attributes fold with
		// mempty and append.
		typeClass(defs, "silver:core:Monoid", "silver:core:Semigroup", "silver:core:mempty", a -> a);
		return new PdefsAGDcl(false, list(defs.toArray()), loc(0));
	}

	private static final String[] ATTRS = { "m", "fm", "tm", "tin", "tout", "ordKey", "ord" };
	/**
	 * ord occurs on E but is never propagated; only ordKey is. cmp is left out of both arrays and
	 * given its occurs-on separately.
	 */
	private static final String[] PROPAGATED = { "m", "fm", "tm", "tin", "tout", "ordKey" };

	private static NAGDcl[] declarations() {
		final List<NAGDcl> dcls = new ArrayList<>();
		dcls.add(environmentDefs());
		// The line numbers follow the A.sv layout in the class comment, so any message would point
		// at the declaration it belongs to.
		line = 2;
		// monoid attribute m :: [Integer] with [], ++;
		dcls.add(new PmonoidAttributeDcl(false, new TMonoid_kwd(s("monoid"), loc(0)), attribute(), name("m"), noBrackets(), colons(), integers(), new TWith_kwd(s("with"), loc(3)),
				new PemptyList(false, new TLSqr_t(s("["), loc(4)), new TRSqr_t(s("]"), loc(5)), loc(4)), new TComma_t(s(","), loc(6)),
				new PplusplusOperator(false, new TPlusPlus_t(s("++"), loc(7)), loc(7)), semi(), loc(0)));
		line = 3;
		// functor attribute fm;
		dcls.add(new PfunctorAttributeDcl(false, new TFunctor_kwd(s("functor"), loc(0)), attribute(), name("fm"), semi(), loc(0)));
		line = 4;
		// monoid attribute tm :: [Integer];
		dcls.add(new PtcMonoidAttributeDcl(false, new TMonoid_kwd(s("monoid"), loc(0)), attribute(), name("tm"), noBrackets(), colons(), integers(), semi(), loc(0)));
		line = 5;
		// threaded attribute tin, tout :: Integer;
		dcls.add(new PthreadedAttributeDcl(false, new TThreaded_kwd(s("threaded"), loc(0)), attribute(), name("tin"), new TComma_t(s(","), loc(3)), name("tout"), noBrackets(), colons(),
				integer(), new Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0(), semi(), loc(0)));
		line = 6;
		// inherited attribute cmp :: E; ordering attribute ordKey, ord with cmp;
		dcls.add(new PattributeDclInh(false, new TInherited_kwd(s("inherited"), loc(0)), attribute(), name("cmp"), noBrackets(), colons(), nominal("E"), semi(), loc(0)));
		dcls.add(new PorderingAttributeDcl(false, new TOrdering_kwd(s("ordering"), loc(0)), attribute(), name("ordKey"), new TComma_t(s(","), loc(3)), name("ord"),
				new TWith_kwd(s("with"), loc(3)), qName("cmp"), semi(), loc(0)));
		line = 7;
		for (final String a : ATTRS) {
			dcls.add(occursOnE(a));
		}
		// cmp must occur on E, because ordering attribute ordKey, ord names it as its inherited
		// partner.
		dcls.add(occursOnE("cmp"));
		line = 8;
		// leaf comes second to last and node comes last, which is what builtEquations counts from.
		dcls.add(production("leaf", rhs("n", integer()), PROPAGATED));
		line = 9;
		dcls.add(production("node", rhs("l", nominal("E"), "r", nominal("E")), PROPAGATED));
		return dcls.toArray(new NAGDcl[0]);
	}

	private static DecoratedNode grammar(final NAGDcl... all) {
		NAGDcls ds = new PnilAGDcls(false, loc(99));
		for (int k = all.length - 1; k >= 0; k--) {
			// Each cons takes its head's location, so a declaration's messages keep that
			// declaration's line.
			ds = new PconsAGDcls(false, all[k], ds, all[k].getAnno_silver_core_location());
		}
		final NRoot file = new Proot(false, null, null, new PnilImportStmts(false, loc(0)), ds, loc(0));
		// Decoration goes down to the declaration list of the only file, where the errors and the
		// equations are read.
		return new PgrammarRootSpec(new PconsGrammar(false, file, new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null).childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h).childDecorated(Proot.i_ags);
	}

	private static String output(final Object message) {
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	private static List<String> errors(final DecoratedNode dcls) {
		final List<String> out = new ArrayList<>();
		for (final Object m : (ConsCell) dcls.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)) {
			out.add(output(m));
		}
		return out;
	}

	// What each propagate statement of a production (the last declared, or the one <fromLast>
	// before it) becomes: the unparse of the end of its forwarding chain, in statement order.
	private static List<String> builtEquations(final DecoratedNode dcls, final int fromLast) {
		final List<DecoratedNode> prods = new ArrayList<>();
		// This collects the heads of the declaration list in order. fromLast counts back from the
		// end: 0 is node, 1 is leaf.
		for (DecoratedNode d = dcls; d.getNode() instanceof PconsAGDcls; d = d.childDecorated(PconsAGDcls.i_t)) {
			prods.add(d.childDecorated(PconsAGDcls.i_h));
		}
		final List<String> out = new ArrayList<>();
		DecoratedNode stmts = prods.get(prods.size() - 1 - fromLast).childDecorated(PproductionDcl.i_body).childDecorated(PproductionBody.i_stmts);
		// In a Snoc, i_t is the last statement and i_h is the rest. The walk runs from the end, so
		// each unparse is put at the front to restore statement order.
		for (; stmts.getNode() instanceof PproductionStmtsSnoc; stmts = stmts.childDecorated(PproductionStmtsSnoc.i_h)) {
			DecoratedNode st = stmts.childDecorated(PproductionStmtsSnoc.i_t);
			// A propagate statement forwards to the equation it builds, possibly through several
			// steps, so the chain is followed to its end.
			while (st.getNode().hasForward()) {
				st = st.forward();
			}
			out.add(0, st.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString());
		}
		return out;
	}

	@Test
	void monoidFunctorThreadedAndKeyAttributesPropagateOverTwoProductions() {
		final DecoratedNode dcls = grammar(declarations());
		// An empty list means every declaration, including the environment's, checks without a
		// message.
		assertEquals(List.of(), errors(dcls));

		final List<String> leaf = builtEquations(dcls, 1), node = builtEquations(dcls, 0);
		// leaf has no child of type E: the monoids are empty and the threaded value passes through
		assertEquals(6, leaf.size(), leaf::toString);
		assertTrue(leaf.get(0).contains("top.m := silver:core:mempty;"), leaf.get(0));
		assertTrue(leaf.get(1).contains("top.fm = g:leaf(n"), leaf.get(1));
		assertTrue(leaf.get(2).contains("top.tm := silver:core:mempty;"), leaf.get(2));
		// Only the statements whose leaf form is fixed are checked. tin (index 3) and ordKey
		// (index 5) are not checked for leaf.
		assertTrue(leaf.get(4).contains("top.tout = top.g:tin;"), leaf.get(4));
		// node folds and threads its two children
		final String[][] expected = {
				{ "top.m := l.m ++ r.m;" },
				{ "top.fm = g:node(l.fm, r.fm" },
				{ "top.tm := silver:core:append(l.tm, r.tm" },
				{ "l.tin = top.tin;", "r.tin = l.g:tout;" },
				{ "top.tout = r.tout;" },
				{ "top.ordKey = \"g:node\";" } };
		assertEquals(expected.length, node.size(), node::toString);
		for (int k = 0; k < expected.length; k++) {
			for (final String part : expected[k]) {
				assertTrue(node.get(k).contains(part), part + " not in " + node.get(k));
			}
		}
	}

	@Test
	void partialUnificationComparesTheChildrenThroughTheTotalAttribute() {
		// line is reset here because its value may carry over from a test run earlier.
		line = 2;
		// inherited attribute ui :: E; unification attribute up, us with ui; each occurs on E;
		// node top::E ::= l::E r::E { propagate up; }
		final DecoratedNode dcls = grammar(environmentDefs(),
				new PattributeDclInh(false, new TInherited_kwd(s("inherited"), loc(0)), attribute(), name("ui"), noBrackets(), colons(), nominal("E"), semi(), loc(0)),
				new PunificationAttributeDcl(false, new TUnification_kwd(s("unification"), loc(0)), attribute(), name("up"), new TComma_t(s(","), loc(3)), name("us"),
						new TWith_kwd(s("with"), loc(3)), qName("ui"), semi(), loc(0)),
				occursOnE("ui"), occursOnE("up"), occursOnE("us"), production("node", rhs("l", nominal("E"), "r", nominal("E")), "up"));
		// top.up = case top.ui of g:node(l2, r2) -> l.us && r.us && true | _ -> false end;
		final String up = builtEquations(dcls, 0).get(0);
		// The partial attribute up holds only when both children's total us do, with the case's
		// fallback giving false.
		assertTrue(up.contains("-> l.g:us && r.g:us && true |"), up);
	}
}
