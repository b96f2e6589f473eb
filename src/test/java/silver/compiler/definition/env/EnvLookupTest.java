/*
 * Builds environments by hand and checks that a type declaration is found by its full and short
 * names, and an occurs declaration by its nonterminal's full name. Each environment is a new scope
 * over an empty one; the occurs test layers a further environment on top.
 */
package silver.compiler.definition.env;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;

/**
 * The first-commit getTypeDcl and getAttrOccursOn search the trees of an environment built by
 * newScopeEnv and occursEnv.
 */
class EnvLookupTest {

	/**
	 * Runs once before any test, in this order, so the grammar's statics and the init and
	 * post-init steps are ready before lookups run.
	 */
	@BeforeAll
	static void initGrammar() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@Test
	void typesAreFoundByFullAndShortNameAndOccursByNonterminal() {
		final NTypeDclInfo nt = new PntDcl(false, new StringCatter("foo:Bar"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, new StringCatter("foo"), null);
		// The item gets the declaration plus the full-name, comparison and equality functions for
		// TypeDclInfo, which the environment uses to file and match it.
		final NDef d = new PtypeDef(false, PdefaultEnvItem.invoke(O, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, nt));
		final DecoratedNode e = PnewScopeEnv.invoke(O, new ConsCell(d, ConsCell.nil), PemptyEnv.invoke(O));
		// Both "Bar" and "foo:Bar" find the one declaration, while an absent name gives an empty
		// list rather than failing.
		assertEquals(1, PgetTypeDcl.invoke(O, new StringCatter("Bar"), e).length());
		assertEquals(1, PgetTypeDcl.invoke(O, new StringCatter("foo:Bar"), e).length());
		assertEquals(0, PgetTypeDcl.invoke(O, new StringCatter("Baz"), e).length());

		final silver.compiler.definition.type.NType bar = new silver.compiler.definition.type.PnonterminalType(false, new StringCatter("foo:Bar"), ConsCell.nil, Boolean.FALSE);
		final NOccursDclInfo od = new PoccursInstConstraintDcl(false, new StringCatter("foo:a"), bar, new silver.compiler.definition.type.PintType(false), ConsCell.nil, new StringCatter("foo"), null);
		// The occurs environment wraps e, so e2 holds the type declaration and the occurs
		// declaration of foo:a on the nonterminal foo:Bar.
		final DecoratedNode e2 = PoccursEnv.invoke(O, new ConsCell(od, ConsCell.nil), e);
		assertEquals(1, PgetAttrOccursOn.invoke(O, new StringCatter("foo:Bar"), e2).length());
		assertEquals(0, PgetAttrOccursOn.invoke(O, new StringCatter("foo:Baz"), e2).length());
	}

	@Test
	void anItemBuiltByTheFactoryOrDirectlyIsFoundByItsNames() {
		final NTypeDclInfo nt = new PntDcl(false, new StringCatter("foo:Bar"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, new StringCatter("foo"), null);
		// The same declaration is wrapped twice, through the factory and through constructDirect,
		// each with an empty second array; both items must be found identically.
		for (final NEnvItem item : new NEnvItem[] {PdefaultEnvItem.factory.invoke(O, new Object[] {nt}, new Object[0]), PdefaultEnvItem.prodleton.constructDirect(new Object[] {nt}, new Object[0])}) {
			final DecoratedNode e = PnewScopeEnv.invoke(O, new ConsCell(new PtypeDef(false, item), ConsCell.nil), PemptyEnv.invoke(O));
			assertEquals(1, PgetTypeDcl.invoke(O, new StringCatter("Bar"), e).length());
		}
	}
}
