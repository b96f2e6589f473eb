package silver.compiler.extension.convenience;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PnameIdUpper;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * 'attribute a, b occurs on X, Y;' forwards to makeOccursDcls: one occurs declaration per
 * attribute and nonterminal.
 */
class MultipleOccursTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("Occ.sv"), 4, col, 4, col + 1, col, col + 1);
	}

	/**
	 * Attributes take lowercase name nodes and tokens, nonterminals uppercase ones (see upper),
	 * and PbotlNone gives neither a type list.
	 */
	private static NQNameWithTL lower(final String n, final int col) {
		return new PqNameWithTL(false, new PqNameId(false, new PnameIdLower(false, new TIdLower_t(new StringCatter(n), loc(col)), loc(col)), loc(col)), new PbotlNone(false, loc(col)));
	}

	private static NQNameWithTL upper(final String n, final int col) {
		return new PqNameWithTL(false, new PqNameId(false, new PnameIdUpper(false, new TIdUpper_t(new StringCatter(n), loc(col)), loc(col)), loc(col)), new PbotlNone(false, loc(col)));
	}

	private static String unparse(final DecoratedNode d) {
		return d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl).toString();
	}

	/** The attribute@nonterminal pairs of the attributionDcls in an appendAGDcl tree, left to right. */
	private static void collect(final DecoratedNode d, final java.util.List<String> out) {
		if (d.getNode() instanceof PappendAGDcl) {
			// The head is visited before the tail, so the list keeps the order of the append tree.
			collect(d.childDecorated(PappendAGDcl.i_h), out);
			collect(d.childDecorated(PappendAGDcl.i_t), out);
		} else if (d.getNode() instanceof PattributionDcl) {
			out.add(qname(d.childDecorated(PattributionDcl.i_at)) + "@" + qname(d.childDecorated(PattributionDcl.i_nt)));
		} else {
			// Any other node is recorded by its production name, so an unexpected node shows up as
			// a mismatch in the compared list.
			out.add(d.getNode().getName());
		}
	}

	private static String qname(final DecoratedNode q) {
		return q.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName).toString();
	}

	@Test
	void manyAttributesOccurOnManyNonterminals() {
		final DecoratedNode d = new PmultipleAttributionDclsManyMany(false, new TAttribute_kwd(new StringCatter("attribute"), loc(0)),
				new PqNames2Two(false, lower("a", 10), new TComma_t(new StringCatter(","), loc(11)), lower("b", 13)),
				new TOccurs_kwd(new StringCatter("occurs"), loc(15)), new TOn_kwd(new StringCatter("on"), loc(22)),
				new PqNames2Two(false, upper("X", 25), new TComma_t(new StringCatter(","), loc(26)), upper("Y", 28)),
				new TSemi_t(new StringCatter(";"), loc(29)), loc(0)).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("attribute a, b occurs on X, Y ;", unparse(d));
		final java.util.List<String> occurs = new java.util.ArrayList<>();
		// Only the forward holds the occurs declarations, while the unparse above reads the node
		// as written.
		collect(d.forward(), occurs);
		assertEquals(java.util.Arrays.asList("a@X", "a@Y", "b@X", "b@Y"), occurs);
	}
}
