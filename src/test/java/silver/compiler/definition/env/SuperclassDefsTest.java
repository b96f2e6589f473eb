/*
 * Checks that a superclass constraint on a class yields instances of the superclass. The test
 * builds class Foo with a runtimeTypeable constraint on a and decorates it in an environment made
 * from its own definitions. It then builds the instance constraint Foo Integer directly and asks
 * transitiveSuperDefs for the definitions it implies. A typeable lookup for Integer, over those
 * definitions and the class's environment, must find exactly one instance located at the class
 * name. Main.initAll runs first.
 */
package silver.compiler.definition.env;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.*;
import silver.compiler.definition.type.syntax.*;
import silver.compiler.definition.type.PintType;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * A superclass constraint gives each instance of the class an instance of the superclass: grammar g
 * declares 'class runtimeTypeable a => Foo a { foo :: (Integer ::= a); }', and the instance that a
 * constraint 'Foo Integer' puts in scope brings a typeable instance for Integer, declared where the
 * class is. (No production in the tree writes a class constraint, so the instance is built as the
 * constraint's contextMemberDefs would build it.)
 */
class SuperclassDefsTest {

	/**
	 * The origin context for every function invoked directly in this test.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Makes the runtime ready before the declaration is decorated.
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

	private static Object integer(final int col) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(col)), loc(col));
	}

	/**
	 * The class's type variable a. It is used for the class parameter, the superclass constraint
	 * and the member's argument.
	 */
	private static Object tyVar(final int col) {
		return new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc(col)), loc(col));
	}

	/**
	 * Lays out 'class runtimeTypeable a => Foo a { foo :: (Integer ::= a); }' with the constraint
	 * at 6, Foo at 27, a at 31 and the member foo at 44.
	 */
	private static NAGDcl typeClass() {
		final Object memberType = new PfunTypeExpr(false, new TLParen_t(s("("), loc(51)),
				new Ppsignature(false, new PpresentSignatureLhs(false, integer(52), loc(52)), new TCCEQ_t(s("::="), loc(60)),
						new PtypeListSingle(false, tyVar(64), loc(64)), loc(52)),
				new TRParen_t(s(")"), loc(65)), loc(51));
		// The member has an empty constraint list, so only the class constraint relates Foo to
		// typeable.
		final NClassBodyItem item = new PconstraintClassBodyItem(false, lower("foo", 44), new TColonColon_t(s("::"), loc(48)),
				new PnilConstraint(false, loc(51)), new TCtxArrow_t(s("=>"), loc(51)), memberType, new TSemi_t(s(";"), loc(66)), loc(44));
		// A single superclass constraint, runtimeTypeable on a, which is the instance source the
		// test later looks up under the name typeable.
		final Object constraints = new PoneConstraint(false, new PtypeableConstraint(false, new TRuntimeTypeable_kwd(s("runtimeTypeable"), loc(6)), tyVar(22), loc(6)), loc(6));
		// The class form with a constraint list, unlike the NoCL declarations in the other class
		// tests.
		return new PtypeClassDcl(false, new TClass_kwd(s("class"), loc(0)), constraints, new TCtxArrow_t(s("=>"), loc(24)),
				new PqNameTypeId(false, new TIdUpper_t(s("Foo"), loc(27)), loc(27)), tyVar(31), new TLCurly_t(s("{"), loc(33)),
				new PconsClassBody(false, item, new PnilClassBody(false, loc(68)), loc(44)), new TRCurly_t(s("}"), loc(68)), loc(0));
	}

	@Test
	void aClassConstraintBringsTheSuperclassInstance() {
		final NAGDcls dcls = new PconsAGDcls(false, typeClass(), new PnilAGDcls(false, loc(70)), loc(0));
		// Only grammarName and env are set; the other inherited slots are left null.
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		final DecoratedNode[] self = new DecoratedNode[1];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = c -> s("g");
		// env is built from this node's own defs, reached through self. That value is read only
		// when env is demanded, after self[0] has been assigned.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = c -> PtoEnv.invoke(O,
				self[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls));
		self[0] = dcls.decorate(TopNode.singleton, inhs, null, null);
		// A second environment from the same defs; this one is used for the superclass lookup
		// outside the decoration.
		final Object env = PtoEnv.invoke(O, self[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls));
		final Object integer = new PintType(false);
		// Plays the role of the constraint Foo Integer: class g:Foo at type Integer, an empty
		// list, grammar g, and a location at column 200, far from the class, so the test can tell
		// the two apart.
		final Object fooInteger = new PinstConstraintDcl(false, s("g:Foo"), integer, ConsCell.nil, s("g"), loc(200));
		// Derives the definitions implied by the Foo Integer instance through Foo's superclasses,
		// given the class environment and Integer.
		final ConsCell defs = PtransitiveSuperDefs.invoke(O, env, integer, ConsCell.nil, fooInteger);
		// Looks up typeable instances for Integer in a new scope holding the derived definitions
		// over the class environment.
		final ConsCell found = PgetInstanceDcl.invoke(O, s("typeable"), integer, PnewScopeEnv.invoke(O, defs, env));
		// Exactly one typeable instance is found.
		assertEquals(1, found.length());
		final NLocation at = ((AsourceLocation) found.head()).getAnno_silver_compiler_definition_env_sourceLocation();
		// The instance is located at C.sv:1:27, the class name Foo, rather than at column 200,
		// where the constraint was placed.
		assertEquals("C.sv:1:27", at.decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location).toString());
	}
}
