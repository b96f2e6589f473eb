/*
 * Builds a synthesized collection declaration of g:a at Boolean with the || operation, decorates
 * it on its own, and reads its propagate dispatcher and its empty value. The dispatcher must build
 * a PpropagateMonoid, and the empty value must be a PfalseConst. The operation, decorated
 * separately, supplies an append production that joins two expressions into a Por. Every location
 * comes from PbogusLoc, because none is checked.
 */
package silver.compiler.extension.autoattr;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.Por;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.type.PboolType;
import silver.compiler.modification.collection.PborOperation;
import silver.compiler.modification.collection.PsynCollectionDcl;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/**
 * A synthesized collection attribute joined with || (what `monoid attribute a::Boolean with
 * false, ||` forwards to) is propagated as a monoid: its empty value is false and its operation
 * joins two values with ||.
 */
class MonoidPropagationTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc() {
		return PbogusLoc.invoke(OriginContext.GLOBAL_CONTEXT);
	}

	@Test
	void orCollectionPropagatesAsMonoid() {
		final PsynCollectionDcl dcl = new PsynCollectionDcl(new StringCatter("g:a"), ConsCell.nil, new PboolType(), new PborOperation(), new StringCatter("g"), loc());
		final DecoratedNode d = dcl.decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// the dispatcher takes the attribute and the location, as a propagate statement passes them
		final NodeFactory<?> dispatcher = d.synthesized(Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		// Only the class of the built statement is checked, so the attribute slot gets null.
		assertTrue(dispatcher.invoke(OriginContext.GLOBAL_CONTEXT, new Object[] {null, loc()}, null) instanceof PpropagateMonoid);
		assertTrue(d.synthesized(Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo) instanceof PfalseConst);

		// appendProd is read from the Operation node itself, so the operation is decorated apart
		// from the declaration.
		final DecoratedNode op = new PborOperation().decorate(TopNode.singleton, (Lazy[]) null, null, null);
		final NodeFactory<?> append = (NodeFactory<?>) op.synthesized(Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation);
		final NExpr t = new PtrueConst(new TTrue_kwd(new StringCatter("true"), loc()), loc());
		// The arguments go in the order left, right, location, and both operands here are the same
		// node t.
		final Object joined = append.invoke(OriginContext.GLOBAL_CONTEXT, new Object[] {t, t, loc()}, null);
		assertTrue(joined instanceof Por);
		// The unparse puts the operator between the operands with single spaces, giving "true ||
		// true".
		assertEquals("true || true", ((NExpr) joined).decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
	}
}
