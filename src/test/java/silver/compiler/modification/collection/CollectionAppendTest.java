/*
 * Puts test:a, a synthesized collection combined by addition, and test:b, a plain synthesized
 * attribute, both of type Integer, into one scope. Decorates 'top.<attr> <- 1;' against that scope
 * and checks the statement's forward. For a it forwards to the collection append definition and
 * unparses as written. For b it forwards to an error definition whose message says b is not a
 * collection.
 */
package silver.compiler.modification.collection;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PsynDef;
import silver.compiler.definition.type.PintType;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * 'top.a <- e;' hands the definition to the '<-' dispatcher of a's declaration: a synthesized
 * collection (synColDef) takes the append definition, a plain synthesized attribute gets the error.
 */
class CollectionAppendTest {

	/**
	 * The single origin context passed to every invoke call in this class.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("Col.sv"), 7, col, 7, col + 1, col, col + 1);
	}

	private static PnameIdLower name(final String n, final int col) {
		return new PnameIdLower(false, new TIdLower_t(new StringCatter(n), loc(col)), loc(col));
	}

	/**
	 * Builds the statement for the given attribute name with positions following "top.a <- 1;"
	 * from column 2. Only the env inherited attribute is supplied; the statement takes its
	 * declaration from that env.
	 */
	private static DecoratedNode append(final String attr, final DecoratedNode env) {
		final NProductionStmt s = new PattrContainsAppend(false, new PconcreteDefLHS(false, new PqNameId(false, name("top", 2), loc(2)), loc(2)), new TDot_t(new StringCatter("."), loc(5)),
				new PqNameAttrOccur(false, new PqNameId(false, name(attr, 6), loc(6)), loc(6)), new TContains_t(new StringCatter("<-"), loc(8)),
				new PintConst(false, new TInt_t(new StringCatter("1"), loc(11)), loc(11)), new TSemi_t(new StringCatter(";"), loc(12)), loc(2));
		// Sized by ProductionStmt's inherited-attribute count and indexed by the Init constants;
		// any slot not set stays null.
		final Lazy[] inhs = new Lazy[NProductionStmt.num_inh_attrs];
		// The lambda ignores its context and always returns the same decorated environment.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = c -> env;
		return s.decorate(TopNode.singleton, inhs, null, null);
	}

	@Test
	void containsAppendDispatchesOnTheAttributeDeclaration() {
		// A synthesized collection of Integer with the add operation as its combining operation;
		// this is the declaration that the '<-' dispatcher accepts.
		final NDef a = PsynColDef.invoke(O, new StringCatter("test"), loc(0), new StringCatter("test:a"), ConsCell.nil, new PintType(false), new PaddOperation(false));
		final NDef b = PsynDef.invoke(O, new StringCatter("test"), loc(0), new StringCatter("test:b"), ConsCell.nil, new PintType(false));
		// Both definitions share one new scope over the empty environment, and the statements
		// below reach them through the short names a and b.
		final DecoratedNode env = PnewScopeEnv.invoke(O, new ConsCell(a, new ConsCell(b, ConsCell.nil)), PemptyEnv.invoke(O));

		final DecoratedNode toA = append("a", env);
		// The production-statement unparse begins with a tab.
		assertEquals("\ttop.a <- 1;", toA.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString());
		assertTrue(toA.forward().getNode() instanceof PsynAppendColAttributeDef);

		final DecoratedNode toB = append("b", env);
		assertTrue(toB.forward().getNode() instanceof PerrorAttributeDef);
		// The error definition's msg child is fetched lazily by its index and forced before it is
		// rendered to text.
		final Object msgs = Util.demand(toB.forward().getNode().getChildLazy(PerrorAttributeDef.i_msg));
		final String text = silver.langutil.PmessagesToString.invoke(O, msgs).toString();
		// Only the message text is checked, so the rest of the rendered output can vary; the test
		// output includes the full text if the check fails.
		assertTrue(text.contains("The '<-' operator can only be used for collections. b is not a collection."), text);
	}
}
