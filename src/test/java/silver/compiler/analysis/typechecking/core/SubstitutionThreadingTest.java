/*
 * Tests type checking of && and if-then-else through the upSubst attribute. Each expression is
 * decorated with the empty substitution as its downSubst. fails reads whether the resulting
 * substitution reports failure. errors also feeds upSubst back in as finalSubst and collects the
 * error messages. The constants are built at one bogus location, which is made only after every
 * grammar is initialized.
 */
package silver.compiler.analysis.typechecking.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.type.PemptySubst;

/**
 * An expression's upSubst is the substitution it receives, threaded through its operands and
 * extended by the unifications the construct demands; a conflict shows as a failed substitution.
 */
class SubstitutionThreadingTest {

	// Built after the grammars are initialized: a nonterminal class reads its attribute counts
	// when it is first loaded.
	private static silver.core.NLocation LOC;

	@BeforeAll
	static void initGrammars() {
		// Initializes every grammar the compiler uses; the fixtures and attribute indices below
		// depend on it.
		silver.compiler.driver.Main.initAll();
		LOC = silver.core.PbogusLoc.invoke(OriginContext.GLOBAL_CONTEXT);
	}

	private static NExpr trueConst() {
		return new PtrueConst(new TTrue_kwd(new StringCatter("true"), LOC), LOC);
	}

	private static NExpr intConst(final String n) {
		return new PintConst(new TInt_t(new StringCatter(n), LOC), LOC);
	}

	/** Whether the upSubst of e, checked from the empty substitution, failed. */
	private static boolean fails(final NExpr e) {
		// Only downSubst is supplied; every other inherited slot stays null, and the test expects
		// upSubst to need nothing else.
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		inhs[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public Object eval(final DecoratedNode context) {
				return PemptySubst.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		// Decorated as a root under TopNode, with no translation attributes and no decoration
		// sites.
		final DecoratedNode d = e.decorate(TopNode.singleton, inhs, (Lazy[][]) null, (Lazy[]) null);
		final common.Node up = (common.Node) d.synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		// upSubst is itself an undecorated Substitution node, so it is decorated again to read its
		// failure attribute.
		return (Boolean) up.decorate(TopNode.singleton, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
				.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
	}

	/** The messages of e's errors, e checked from the empty substitution and final with its own result. */
	private static String errors(final NExpr e) {
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		// A one-element array lets the finalSubst lazy refer to the node decorated later. That
		// lazy runs only when the errors attribute demands finalSubst, by which time self[0] is
		// set.
		final DecoratedNode[] self = new DecoratedNode[1];
		inhs[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public Object eval(final DecoratedNode context) {
				return PemptySubst.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		inhs[Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public Object eval(final DecoratedNode context) {
				// Uses the expression's own upSubst as its final substitution, so the messages see
				// every unification it made.
				return self[0].synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		self[0] = e.decorate(TopNode.singleton, inhs, (Lazy[][]) null, (Lazy[]) null);
		final StringBuilder b = new StringBuilder();
		// Each message is a node; decorating it yields its message text, and the texts are joined
		// one per line.
		for (Object m : (common.ConsCell) self[0].synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)) {
			b.append(((common.Node) m).decorate(TopNode.singleton, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.langutil.Init.silver_langutil_message__ON__silver_langutil_Message).toString()).append('\n');
		}
		return b.toString();
	}

	@Test
	void conjunctionNeedsBooleans() {
		assertFalse(fails(new Pand(trueConst(), new TAnd_t(new StringCatter("&&"), LOC), trueConst(), LOC)));
		// true && 1: the second operand's Integer cannot unify with Boolean, so the substitution
		// fails.
		assertTrue(fails(new Pand(trueConst(), new TAnd_t(new StringCatter("&&"), LOC), intConst("1"), LOC)));
		assertEquals("", errors(new Pand(trueConst(), new TAnd_t(new StringCatter("&&"), LOC), trueConst(), LOC)));
		// Exactly one error, naming the second operand and its actual type.
		assertEquals("Second operand to && must be type Boolean. Instead it is of type Integer\n", errors(new Pand(trueConst(), new TAnd_t(new StringCatter("&&"), LOC), intConst("1"), LOC)));
	}

	@Test
	void conditionalBranchesShareOneType() {
		// Boolean condition and two Integer branches unify without failure.
		assertFalse(fails(new PifThenElse(new TIf_kwd(new StringCatter("if"), LOC), trueConst(), new TThen_kwd(new StringCatter("then"), LOC), intConst("1"), new TElse_kwd(new StringCatter("else"), LOC), intConst("2"), LOC)));
		// The branches' types Integer and Boolean conflict.
		assertTrue(fails(new PifThenElse(new TIf_kwd(new StringCatter("if"), LOC), trueConst(), new TThen_kwd(new StringCatter("then"), LOC), intConst("1"), new TElse_kwd(new StringCatter("else"), LOC), trueConst(), LOC)));
		// The condition must be a Boolean.
		assertTrue(fails(new PifThenElse(new TIf_kwd(new StringCatter("if"), LOC), intConst("0"), new TThen_kwd(new StringCatter("then"), LOC), intConst("1"), new TElse_kwd(new StringCatter("else"), LOC), intConst("2"), LOC)));
	}
}
