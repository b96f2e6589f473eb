package silver.compiler.extension.do_notation;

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
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.*;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g, one file A.sv:
 * <pre>
 * function f Maybe&lt;Integer&gt; ::= m::Maybe&lt;Integer&gt; {
 *   return mdo { x :: Integer &lt;- m; return x; };
 * }
 * </pre>
 * with silver:core's Maybe, Applicative (pure) and Bind (bind) and their instances at Maybe as
 * definitions. The mdo block, whose binding refers to no later one, forwards to the do block of the
 * same statements, do { x::Integer &lt;- m; return x; }: it has no errors and is a Maybe&lt;Integer&gt;.
 */
class MdoTest {

	/**
	 * The origin context passed to every compiler function called with invoke here.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	/**
	 * Runs Main.initAll once, before the tree in the test is built.
	 */
	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final int col) {
		return new Ploc(s("A.sv"), 2, col, 2, col + 1, col, col + 1);
	}

	/**
	 * A Name wrapping a lower-case identifier token, both located at col.
	 */
	private static NName name(final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(col)), loc(col));
	}

	/**
	 * An expression that refers to id through a one-part qualified name.
	 */
	private static NExpr ref(final String id, final int col) {
		return new PbaseExpr(false, new PqNameId(false, name(id, col), loc(col)), loc(col));
	}

	private static Object integerType(final int col) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(col)), loc(col));
	}

	// Maybe<Integer>
	private static Object maybeIntegerType(final int col) {
		// Offsets computed from "Maybe<Integer>": '<' comes five characters after col, Integer
		// six, and '>' thirteen, after the seven letters of Integer.
		return new PappTypeExpr(false, new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("Maybe"), loc(col)), loc(col)), loc(col)),
				new PbTypeList(false, new TLT_t(s("<"), loc(col + 5)), new PtypeListSingle(false, integerType(col + 6), loc(col + 6)),
						new TGT_t(s(">"), loc(col + 13)), loc(col + 5)), loc(col));
	}

	/**
	 * Builds from the last element back, so the first argument becomes the head; an empty call
	 * returns nil.
	 */
	private static ConsCell list(final Object... xs) {
		ConsCell c = ConsCell.nil;
		for (int k = xs.length - 1; k >= 0; k--) {
			c = new ConsCell(xs[k], c);
		}
		return c;
	}

	/**
	 * A function-type constructor whose arity is the number of inputs, applied to each input in
	 * turn and then to out; for two inputs the result is app(app(app(function(2), i1), i2), out).
	 */
	private static NType fn(final NType out, final NType... ins) {
		NType t = new PfunctionType(false, Integer.valueOf(ins.length), ConsCell.nil);
		for (final NType in : ins) {
			t = new PappType(false, t, in);
		}
		return new PappType(false, t, out);
	}

	private static NType var(final NTyVar v) {
		return new PvarType(false, v);
	}

	/**
	 * The application c<a> of one type variable to another.
	 */
	private static NType app(final NTyVar c, final NTyVar a) {
		return new PappType(false, var(c), var(a));
	}

	// class <cls> c { <member> :: <ty>; } and instance <cls> Maybe
	private static void classWithInstance(final java.util.List<Object> defs, final String cls, final NTyVar c, final String member, final ConsCell bound, final NType ty) {
		// The class parameter is given the kind * -> *, the kind of Maybe.
		final NKind arrow = new ParrowKind(false, new PstarKind(false), new PstarKind(false));
		// The class definition, the member under the constraint cls c, and the instance of cls at
		// silver:core:Maybe are appended to defs in that order.
		defs.add(silver.compiler.definition.env.PclassDef.invoke(O, s("silver:core"), loc(0), s(cls), ConsCell.nil, c, arrow, ConsCell.nil));
		defs.add(silver.compiler.definition.env.PclassMemberDef.invoke(O, s("silver:core"), loc(0), s(member), bound, new PinstContext(false, s(cls), var(c)), ConsCell.nil, ty));
		defs.add(silver.compiler.definition.env.PinstDef.invoke(O, s("silver:core"), loc(0), s(cls), ConsCell.nil, ConsCell.nil,
				new PnonterminalType(false, s("silver:core:Maybe"), list(new PstarKind(false)), Boolean.FALSE), ConsCell.nil));
	}

	/**
	 * A single declaration holding Maybe and the two classes with their instances at Maybe. With
	 * no imports in the file, these are the only definitions the forward can use.
	 */
	private static NAGDcl environmentDefs() {
		final java.util.List<Object> defs = new java.util.ArrayList<>();
		// nonterminal Maybe<a>;
		defs.add(new PtypeDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("silver:core:Maybe"), list(new PstarKind(false)), Boolean.FALSE, Boolean.FALSE, s("silver:core"), loc(0)))));
		final NKind arrow = new ParrowKind(false, new PstarKind(false), new PstarKind(false));
		// class Applicative f { pure :: (f<a> ::= a); }
		final NTyVar f = PfreshTyVar.invoke(O, arrow), a = PfreshTyVar.invoke(O, new PstarKind(false));
		classWithInstance(defs, "silver:core:Applicative", f, "silver:core:pure", list(f, a), fn(app(f, a), var(a)));
		// class Bind m { bind :: (m<b> ::= m<a> (m<b> ::= a)); }
		final NTyVar m = PfreshTyVar.invoke(O, arrow), x = PfreshTyVar.invoke(O, new PstarKind(false)), y = PfreshTyVar.invoke(O, new PstarKind(false));
		classWithInstance(defs, "silver:core:Bind", m, "silver:core:bind", list(m, x, y), fn(app(m, y), app(m, x), fn(app(m, y), var(x))));
		// defs becomes a Silver list in its insertion order.
		return new PdefsAGDcl(false, list(defs.toArray()), loc(0));
	}

	// function f Maybe<Integer> ::= m::Maybe<Integer> { return mdo { x :: Integer <- m; return x; }; }
	private static DecoratedNode grammar() {
		// Two statements: the bind of x from m at column 70, then the final return of x at 89. No
		// binding refers to a later one.
		final NDoBody body = new PconsDoBody(false,
				new PbindDoBinding(false, name("x", 70), new TDoDoubleColon_t(s("::"), loc(72)), integerType(75), new TLArrow_t(s("<-"), loc(83)), ref("m", 86), new TSemi_t(s(";"), loc(87)), loc(70)),
				new PfinalReturnDoBody(false, new TReturn_kwd(s("return"), loc(89)), ref("x", 96), new TSemi_t(s(";"), loc(97)), loc(89)),
				loc(70));
		// The mdo keyword is at 63 and the block ends at its closing brace at 99.
		final NExpr mdoBlock = new Pmdo_c(false, new TMDo_kwd(s("mdo"), loc(63)), new TLCurly_t(s("{"), loc(67)), body, new TRCurly_t(s("}"), loc(99)), loc(63));
		// The parameter m :: Maybe<Integer> at column 30, followed by an empty right-hand side.
		final NProductionRHS rhs = new PproductionRHSCons(false, new PproductionRHSElem(false, name("m", 30), new TColonColon_t(s("::"), loc(31)), maybeIntegerType(33), loc(30)),
				new PproductionRHSNil(false, loc(47)), loc(30));
		// f's body is one return statement snoc'ed onto an empty list, and it returns the mdo
		// block.
		final NAGDcl f = new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(0)), name("f", 9),
				new PfunctionSignatureNoCL(false, new PfunctionLHS(false, maybeIntegerType(11), loc(11)), new TCCEQ_t(s("::="), loc(26)), rhs, loc(11)),
				new PproductionBody(false, new TLCurly_t(s("{"), loc(49)), new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(50)),
						new PreturnDef(false, new TReturn_kwd(s("return"), loc(57)), mdoBlock, new TSemi_t(s(";"), loc(100)), loc(57)), loc(50)),
						new TRCurly_t(s("}"), loc(102)), loc(49)), loc(0));
		// The environment definitions precede f in the same declaration list.
		final NAGDcls ds = new PconsAGDcls(false, environmentDefs(), new PconsAGDcls(false, f, new PnilAGDcls(false, loc(103)), loc(0)), loc(0));
		final NRoot file = new Proot(false, null, null, new PnilImportStmts(false, loc(0)), ds, loc(0));
		// Places the file as the only one of grammar g, decorates without inherited attributes,
		// and returns the decorated AGDcls reached through grammar and file.
		return new PgrammarRootSpec(new PconsGrammar(false, file, new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null).childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h).childDecorated(Proot.i_ags);
	}

	/**
	 * Renders one message, decorated with no inherited attributes, as its output text.
	 */
	private static String output(final Object message) {
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	@Test
	void mdoBlockWithoutRecursionForwardsToDoBlock() {
		final DecoratedNode dcls = grammar();
		// Errors from every declaration in the list, including the environment definitions.
		final ConsCell errors = dcls.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
		// The first error's text is rendered only when the assertion fails and the list is
		// non-empty.
		assertEquals(0, errors.length(), () -> errors.toString() + (errors.nil() ? "" : ": " + output(errors.head())));

		// the mdo block: the expression f returns
		final DecoratedNode e = dcls.childDecorated(PconsAGDcls.i_t).childDecorated(PconsAGDcls.i_h).childDecorated(PfunctionDcl.i_body).childDecorated(PproductionBody.i_stmts)
				.childDecorated(PproductionStmtsSnoc.i_t).childDecorated(PreturnDef.i_e);
		// finalSubst is applied to the synthesized typerep so that type variables are replaced
		// before printing.
		final Object type = PperformSubstitution.invoke(O, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
				e.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
		assertEquals("silver:core:Maybe<Integer>", PprettyType.invoke(O, type).toString());
		// The mdo block's own unparse, as written.
		assertEquals("mdo {x::Integer <- m; return x;}",
				e.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		// forward() gives the tree the mdo block forwards to, and its unparse is the plain do
		// block of the same statements.
		assertEquals("do {x::Integer <- m; return x;}",
				e.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
	}
}
