/*
 * Builds grammar g's declarations as a class Foo at column 0, an instance of Foo for Integer at
 * column 100 and a class Bar at column 300. It decorates them in an environment made from their
 * own definitions and checks the errors and definitions that come out. typeClass and instance
 * build the syntax at fixed column offsets, so each expected message can name an exact column.
 * grammar chooses which member the instance defines and which member Bar declares, and messages
 * renders the resulting errors in order. Main.initAll must have run before decoration.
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

import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.type.syntax.*;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g declares 'class Foo a { foo :: (Integer ::= a); }' and
 * 'instance Foo Integer { foo = \x::Integer -> x; }', and a second class
 * 'class Bar a { bar :: (Integer ::= a); }': no errors, and g:Foo and its member g:foo are
 * defined. An instance defining bar, a member of another class, is reported at that member; a
 * member declared by two classes is reported at both, through the class bodies.
 */
class TypeClassInstanceTest {

	/**
	 * The global origin context handed to the environment functions invoked here.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Runs once before the tests, ahead of any decoration.
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final int col) {
		return new Ploc(s("C.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	private static NName lower(final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(col)), loc(col));
	}

	/**
	 * An Integer type expression at the given column. It is used for the member's result type, the
	 * instance type and the lambda parameter.
	 */
	private static Object integer(final int col) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(col)), loc(col));
	}

	// 'class <name> a { <member> :: (Integer ::= a); }' at column at; the member has no
	// constraints, which is the constraint form with an empty list.
	private static NAGDcl typeClass(final String name, final String member, final int at) {
		// The member type (Integer ::= a), laid out relative to at: '(' at at+21, Integer at
		// at+22, '::=' at at+30, and a at at+34.
		final Object memberType = new PfunTypeExpr(false, new TLParen_t(s("("), loc(at + 21)),
				new Ppsignature(false, new PpresentSignatureLhs(false, integer(at + 22), loc(at + 22)), new TCCEQ_t(s("::="), loc(at + 30)),
						new PtypeListSingle(false, new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc(at + 34)), loc(at + 34)), loc(at + 34)), loc(at + 22)),
				new TRParen_t(s(")"), loc(at + 35)), loc(at + 21));
		// The member name is at at+14, so class Foo's member is at 14 and class Bar's member is at
		// 314, the two columns in the duplicate-binding test. An empty constraint list makes the
		// member unconstrained.
		final NClassBodyItem item = new PconstraintClassBodyItem(false, lower(member, at + 14), new TColonColon_t(s("::"), loc(at + 18)),
				new PnilConstraint(false, loc(at + 21)), new TCtxArrow_t(s("=>"), loc(at + 21)), memberType, new TSemi_t(s(";"), loc(at + 36)), loc(at + 14));
		// class keyword at at, class name at at+6, type variable a at at+10, and the body between
		// braces at at+12 and at+38.
		return new PtypeClassDclNoCL(false, new TClass_kwd(s("class"), loc(at)), new PqNameTypeId(false, new TIdUpper_t(s(name), loc(at + 6)), loc(at + 6)),
				new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc(at + 10)), loc(at + 10)), new TLCurly_t(s("{"), loc(at + 12)),
				new PconsClassBody(false, item, new PnilClassBody(false, loc(at + 38)), loc(at + 14)), new TRCurly_t(s("}"), loc(at + 38)), loc(at));
	}

	// 'instance Foo Integer { <member> = \x::Integer -> x; }' at column 100.
	private static NAGDcl instance(final String member) {
		// The lambda \x::Integer -> x returns its Integer argument, so its type is (Integer ::=
		// Integer), matching foo at a = Integer.
		final NExpr lambda = new Plambda_c(false, new TLambda_kwd(s("\\"), loc(129)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, lower("x", 130), new TColonColon_t(s("::"), loc(131)), integer(133), loc(130)),
						new PproductionRHSNil(false, loc(141)), loc(130)),
				new TArrow_t(s("->"), loc(141)), new PbaseExpr(false, new PqNameId(false, lower("x", 144), loc(144)), loc(144)), loc(129));
		// The defined member's name is at column 123, which is where an unexpected-member error is
		// reported.
		final NInstanceBodyItem item = new PinstanceBodyItem(false, new PqNameId(false, lower(member, 123), loc(123)), new TEqual_t(s("="), loc(127)), lambda, new TSemi_t(s(";"), loc(145)), loc(123));
		// The instance is always for class Foo and type Integer; only the defined member's name
		// varies.
		return new PinstanceDclNoCL(false, new TInstance_kwd(s("instance"), loc(100)), new PqNameTypeId(false, new TIdUpper_t(s("Foo"), loc(109)), loc(109)),
				integer(113), new TLCurly_t(s("{"), loc(121)), new PconsInstanceBody(false, item, new PnilInstanceBody(false, loc(147)), loc(123)),
				new TRCurly_t(s("}"), loc(147)), loc(100));
	}

	// The three declarations of grammar g, decorated in an environment holding their own
	// definitions, as the grammar builds it.
	private static DecoratedNode grammar(final String instanceMember, final String barMember) {
		// The declarations are chained in source order: class Foo at 0, the instance at 100, class
		// Bar at 300, then an empty tail at 400.
		final NAGDcls dcls = new PconsAGDcls(false, typeClass("Foo", "foo", 0),
				new PconsAGDcls(false, instance(instanceMember),
						new PconsAGDcls(false, typeClass("Bar", barMember, 300), new PnilAGDcls(false, loc(400)), loc(300)), loc(100)), loc(0));
		// Only grammarName and env are set; every other inherited slot stays null.
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		// env must read this node's own synthesized defs, so the node is held in a one-slot array.
		// The lambdas read self[0] only when env is demanded, which is after self[0] has been
		// assigned.
		final DecoratedNode[] self = new DecoratedNode[1];
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = c -> s("g");
		// Layers the occurs definitions over a new scope of the declarations' defs, which itself
		// sits over an empty environment.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = c -> PoccursEnv.invoke(O,
				self[0].synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls),
				PnewScopeEnv.invoke(O, self[0].synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls), PemptyEnv.invoke(O)));
		self[0] = dcls.decorate(TopNode.singleton, inhs, null, null);
		return self[0];
	}

	private static String[] messages(final DecoratedNode g) {
		// Takes the errors of all three declarations and renders each one, in list order, as
		// file:line:column: error: text.
		final ConsCell errors = g.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
		final String[] out = new String[errors.length()];
		int i = 0;
		for (final Object e : errors) {
			out[i++] = ((Node) e).decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
		}
		return out;
	}

	@Test
	void classAndInstanceHaveNoErrorsAndDefineTheClassAndItsMember() {
		final DecoratedNode g = grammar("foo", "bar");
		// A valid class and instance produce an empty error array.
		assertArrayEquals(new String[0], messages(g));
		final ConsCell defs = g.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls);
		// Wrapping defs alone in a scope over the empty environment shows that exactly one type
		// declaration named g:Foo comes from these declarations.
		assertEquals(1, PgetTypeDcl.invoke(O, s("g:Foo"), PnewScopeEnv.invoke(O, defs, PemptyEnv.invoke(O))).length());
		// In the same scope, the class member is bound once as the value g:foo.
		assertEquals(1, PgetValueDcl.invoke(O, s("g:foo"), PnewScopeEnv.invoke(O, defs, PemptyEnv.invoke(O))).length());
	}

	@Test
	void anInstanceMemberOfAnotherClassIsReportedAtTheMember() {
		// The instance names bar, which belongs to Bar rather than Foo. Exactly one error is
		// reported, at the member's column 123.
		assertArrayEquals(new String[] { "C.sv:1:123: error: Unexpected instance member bar for class g:Foo" }, messages(grammar("bar", "bar")));
	}

	@Test
	void aMemberDeclaredByTwoClassesIsReportedAtBoth() {
		// Both classes declare g:foo, so the binding is reported twice: at Foo's member (column
		// 14) and then at Bar's member (column 314).
		assertArrayEquals(new String[] { "C.sv:1:14: error: Value 'g:foo' is already bound.", "C.sv:1:314: error: Value 'g:foo' is already bound." }, messages(grammar("foo", "foo")));
	}
}
