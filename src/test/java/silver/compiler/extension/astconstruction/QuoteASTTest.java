package silver.compiler.extension.astconstruction;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NLocation;
import silver.core.Ploc;
import silver.reflect.concretesyntax.NAST_c;

/**
 * An AST literal forwards to the expression that builds the quoted tree; an antiquote inside it
 * stands for its expression (not for a tree describing it).
 */
class QuoteASTTest {

	@BeforeAll
	static void initGrammars() {
		// Every grammar is initialized once, before any node in the class is built or decorated.
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		// Each span is one column wide, and its offsets reuse the column: loc(22) covers columns
		// 22 to 23 with offsets 22 and 23.
		return new Ploc(new StringCatter("Q.sv"), 2, col, 2, col + 1, col, col + 1);
	}

	/**
	 * Searches depth first, left to right, and returns the lexeme of the first terminal it
	 * reaches. It returns null when the subtree holds no terminal or n is neither a terminal nor a
	 * node. For the reference built at column 30, the path runs PbaseExpr, PqNameId, PnameIdLower,
	 * TIdLower_t and yields "x".
	 */
	private static String firstLexeme(final Object n) {
		if (n instanceof common.Terminal) return ((common.Terminal) n).lexeme.toString();
		if (!(n instanceof common.Node)) return null;
		final common.Node node = (common.Node) n;
		for (int i = 0; i < node.getNumberOfChildren(); i++) {
			// Children are held as lazy values, so each is demanded before it is examined, and a
			// null result moves on to the next sibling.
			final String l = firstLexeme(common.Util.demand(node.getChildLazy(i)));
			if (l != null) return l;
		}
		return null;
	}

	/** The name references and integer literals of a term, as "ref name" and the literal's lexeme. */
	private static void find(final Object n, final java.util.List<Object> out) {
		if (!(n instanceof common.Node)) return;
		final common.Node node = (common.Node) n;
		// A PbaseExpr is recorded and its children are still visited by the loop below, so
		// references nested inside it are found too.
		if (node instanceof PbaseExpr) out.add("ref " + firstLexeme(node));
		// Child 0 of a PintConst is cast to a terminal, and its lexeme, such as "1", is stored
		// with no prefix.
		if (node instanceof silver.compiler.definition.core.PintConst) out.add(((common.Terminal) common.Util.demand(node.getChildLazy(0))).lexeme.toString());
		for (int i = 0; i < node.getNumberOfChildren(); i++) find(common.Util.demand(node.getChildLazy(i)), out);
	}

	@Test
	void quotedProductionWithAntiquote() {
		final NAST_c one = new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(null, false,
				new silver.reflect.concretesyntax.TInt_t(new StringCatter("1"), loc(22)), loc(22));
		final NExpr x = new PbaseExpr(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter("x"), loc(30)), loc(30)), loc(30)), loc(30));
		// The antiquote holds x directly as an NExpr between the $AST, { and } tokens.
		final NAST_c anti = new PantiquoteAST_c(null, false, new TEscapeAST_t(new StringCatter("$AST"), loc(25)), new TLCurly_t(new StringCatter("{"), loc(29)), x,
				new TRCurly_t(new StringCatter("}"), loc(31)), loc(25));
		final Object children = new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(null, false,
				new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(null, false, one),
				new silver.reflect.concretesyntax.TComma_t(new StringCatter(","), loc(23)), anti);
		final NAST_c pair = new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(null, false,
				new silver.reflect.concretesyntax.TQName_t(new StringCatter("silver:core:pair"), loc(5)), new silver.reflect.concretesyntax.TLParen_t(new StringCatter("("), loc(21)),
				children, new silver.reflect.concretesyntax.TRParen_t(new StringCatter(")"), loc(32)), loc(5));
		final DecoratedNode d = new PquoteAST(false, new TAST_t(new StringCatter("AST"), loc(0)), new TLCurly_t(new StringCatter("{"), loc(4)), pair,
				new TRCurly_t(new StringCatter("}"), loc(33)), loc(0)).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// The check runs on the forward, the expression the literal stands for, not on the literal
		// itself.
		final DecoratedNode f = d.forward();
		// The antiquoted x stands in the built tree as a reference, beside the literal 1.
		final java.util.List<Object> found = new java.util.ArrayList<>();
		// getNode gives the undecorated tree under the forward, which find walks.
		find(f.getNode(), found);
		assertTrue(found.contains("ref x"), found.toString());
		assertTrue(found.contains("1"), found.toString());
	}
}
