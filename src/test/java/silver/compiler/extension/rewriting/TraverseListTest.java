/*
 * Builds 'traverse [_, 1]' as a PtraverseList over a missing argument followed by a present
 * integer constant, and decorates it with no inherited attributes. It reads the production's
 * transform local. That value must be a cons-list congruence with the identity strategy at its
 * head. Its tail must be another cons congruence that holds an antiquote of the same constant node
 * and ends in a nil congruence.
 */
package silver.compiler.extension.rewriting;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PmissingAppExpr;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * traverse [_, e] is the list congruence of the identity (for '_') and of the strategy e.
 */
class TraverseListTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("Rw.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	@Test
	void listTraversalBuildsCongruences() {
		// Kept in a variable so that assertSame can check later that the antiquote wraps this
		// exact node.
		final Object e = new PintConst(false, new TInt_t(new StringCatter("1"), loc(13)), loc(13));
		// PoneAppExprs holds the missing '_', and PsnocAppExprs appends the present e, giving the
		// source order _, 1.
		final Object es = new PsnocAppExprs(false, new PoneAppExprs(false, new PmissingAppExpr(false, new TUnderScore_t(new StringCatter("_"), loc(10)), loc(10)), loc(10)),
				new TComma_t(new StringCatter(","), loc(11)), new PpresentAppExpr(false, e, loc(13)), loc(10));
		final DecoratedNode d = new PtraverseList(false, new TTraverse_t(new StringCatter("traverse"), loc(0)), new TLSqr_t(new StringCatter("["), loc(9)), es,
				new TRSqr_t(new StringCatter("]"), loc(14)), loc(0)).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// The transform local is read as it is, without decoration, then forced into a node.
		final Node t = (Node) Util.demand(d.localAsIs(Init.silver_compiler_extension_rewriting_Rewriting_sv_124_2_transform__ON__silver_compiler_extension_rewriting_traverseList));
		assertTrue(t instanceof silver.rewrite.PconsListCongruence);
		// Child 0 of a congruence is its element strategy; the '_' slot becomes the identity.
		assertTrue(Util.demand(t.getChild(0)) instanceof silver.rewrite.Pid);
		// Child 1 is the congruence for the rest of the list.
		final Node rest = (Node) Util.demand(t.getChild(1));
		assertTrue(rest instanceof silver.rewrite.PconsListCongruence);
		final Node second = (Node) Util.demand(rest.getChild(0));
		assertTrue(second instanceof PantiquoteStrategy);
		// The antiquote's child is the original constant, not a copy or a rebuilt node.
		assertSame(e, Util.demand(second.getChild(0)));
		// After two elements, the list congruence ends with nil.
		assertTrue(Util.demand(rest.getChild(1)) instanceof silver.rewrite.PnilListCongruence);
	}
}
