/*
 * Builds a list of two subset constraints with hand-set columns and decorates it with only its
 * constraint position supplied. It then counts the environment definitions the list synthesizes:
 * none in a class position, two (one per constraint) in a global position.
 */
package silver.compiler.definition.type.syntax;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.TComma_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Every constraint of 'Integer subset Integer, Integer subset Integer' stands where its list stands:
 * in a class (superclass) position the subset constraints define no instances; in any other
 * position each one defines its instance.
 */
class ConstraintPositionTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("C.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	/**
	 * Columns follow "Integer subset Integer" starting at col: the first Integer at col, subset at
	 * col + 8, the second Integer at col + 15. The second constraint starts at 24, after the comma
	 * at 22.
	 */
	private static NConstraint subset(final int col) {
		return new PinhSubsetConstraint(new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc(col)), loc(col)),
				new TSubset_kwd(new StringCatter("subset"), loc(col + 8)),
				new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc(col + 15)), loc(col + 15)), loc(col));
	}

	private static int definitions(final NConstraintPosition pos) {
		final NConstraintList list = new PconsConstraint(subset(0), new TComma_t(new StringCatter(","), loc(22)),
				new PoneConstraint(subset(24), loc(24)), loc(0));
		// The array is sized for the list nonterminal's inherited attributes, and only
		// constraintPos is filled. The definitions counted are therefore computed with the
		// position as the only inherited input.
		final Lazy[] inhs = new Lazy[NConstraintList.num_inh_attrs];
		// Each slot holds a lazy that ignores its context and returns the same position object.
		inhs[Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = c -> pos;
		final DecoratedNode dn = list.decorate(TopNode.singleton, inhs, null, null);
		return ((ConsCell) dn.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList)).length();
	}

	@Test
	void classPositionDefinesNoInstances() {
		// A class position for class g:C with an empty list.
		assertEquals(0, definitions(new PclassPos(new StringCatter("g:C"), ConsCell.nil)));
	}

	@Test
	void otherPositionsDefineOneInstancePerConstraint() {
		// Two constraints in a global position give two definitions.
		assertEquals(2, definitions(new PglobalPos(ConsCell.nil)));
	}
}
