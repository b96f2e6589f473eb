/*
 * Decorates a Silver_Expr quote of 'f($Expr{x})' and walks its forward with refs. refs collects
 * the lexeme of every PbaseExpr whose child is a PqNameId. The forward must contain a plain
 * reference to x, taken from inside the antiquote, and no plain reference to f, which appears only
 * as data in the tree the forward builds.
 */
package silver.compiler.extension.silverconstruction;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * A quoted Silver expression forwards to the expression that builds it; an $Expr antiquote inside
 * stands for its expression, which is not quoted itself.
 */
class QuoteExprTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("S.sv"), 3, col, 3, col + 1, col, col + 1);
	}

	private static NExpr ref(final String n, final int col) {
		// A plain lower-case name reference, with the token, name, qualified name and expression
		// all at the same column.
		return new PbaseExpr(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter(n), loc(col)), loc(col)), loc(col)), loc(col));
	}

	/** The names of the plain references in a term. */
	private static void refs(final Object n, final List<String> out) {
		// Values that are not Nodes end the walk.
		if (!(n instanceof Node)) return;
		final Node node = (Node) n;
		// Counts only a PbaseExpr whose first child is a PqNameId; that name's first child is the
		// identifier terminal whose lexeme is recorded.
		if (node instanceof PbaseExpr && Util.demand(node.getChildLazy(0)) instanceof PqNameId) {
			final Node name = (Node) Util.demand(((Node) Util.demand(node.getChildLazy(0))).getChildLazy(0));
			out.add(((common.Terminal) Util.demand(name.getChildLazy(0))).lexeme.toString());
		}
		// Every child is forced and visited, a matched reference included, so the whole forward
		// tree is walked.
		for (int i = 0; i < node.getNumberOfChildren(); i++) refs(Util.demand(node.getChildLazy(i)), out);
	}

	@Test
	void quotedApplicationSplicesAntiquotedExpression() {
		// $Expr at 16, braces at 21 and 23, and x at 22 inside them.
		final NExpr anti = new PantiquoteExpr(false, new TAntiquoteExpr_t(new StringCatter("$Expr"), loc(16)), new TLCurly_t(new StringCatter("{"), loc(21)),
				ref("x", 22), new TRCurly_t(new StringCatter("}"), loc(23)), loc(16));
		final NExpr call = new PapplicationExpr(false, ref("f", 14), new TLParen_t(new StringCatter("("), loc(15)),
				new PoneAppExprs(false, new PpresentAppExpr(false, anti, loc(16)), loc(16)), new TRParen_t(new StringCatter(")"), loc(24)), loc(14));
		// Silver_Expr at column 0 with braces at 12 and 26 around the call; decorated with no
		// inherited attributes.
		final DecoratedNode d = new PquoteExpr(false, new TSilverExpr_t(new StringCatter("Silver_Expr"), loc(0)), new TLCurly_t(new StringCatter("{"), loc(12)),
				call, new TRCurly_t(new StringCatter("}"), loc(26)), loc(0)).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		final List<String> found = new ArrayList<>();
		// The walk runs on the forward's undecorated node.
		refs(d.forward().getNode(), found);
		// x is referred to by the built expression; f is only named inside the tree it builds.
		assertTrue(found.contains("x"), found.toString());
		assertFalse(found.contains("f"), found.toString());
	}
}
