/*
 * Checks how a translation-attribute vertex type turns attribute names into flow vertices. It
 * wraps a local, rhs or lhs vertex type with translation attribute t, and its synVertex and
 * inhVertex factories yield the wrapped type's kind of vertex with the attribute name prefixed by
 * "t.". The vertex helper decorates a vertex type, reads one factory-valued synthesized attribute
 * and applies it to a single name. The grammar's statics, init and post-init run once, in that
 * order, before any test.
 */
package silver.compiler.definition.flow.ast;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

/**
 * The first-commit transAttrVertexType reads synVertex and inhVertex of the vertex type it wraps.
 */
class VertexTypeTest {

	@BeforeAll
	static void initGrammar() {
		// Statics, then init, then postInit: the attribute indices and factories read by the tests
		// exist only after all three.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * Decorating vt with no inherited attributes gives a synthesized value that is a function from
	 * an attribute name to a vertex. Invoking it with one StringCatter argument and no named
	 * arguments yields the vertex.
	 */
	private static NFlowVertex vertex(final NVertexType vt, final int attr, final String name) {
		final DecoratedNode d = vt.decorate(TopNode.singleton, (Lazy[]) null, null, null);
		final NodeFactory<?> f = (NodeFactory<?>) d.synthesized(attr);
		return (NFlowVertex) f.invoke(OriginContext.GLOBAL_CONTEXT, new Object[] {new StringCatter(name)}, null);
	}

	@Test
	void translationAttributeOfLocalNamesLocalVertices() {
		// Example: local x wrapped with t. synVertex of "a" must be a local synthesized vertex on
		// x for "t.a", and inhVertex of "b" a local inherited vertex for "t.b".
		final NVertexType vt = new PtransAttrVertexType(new PlocalVertexType(new StringCatter("x")), new StringCatter("t"));
		final NFlowVertex syn = vertex(vt, Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType, "a");
		assertTrue(syn instanceof PlocalSynVertex);
		assertEquals("x", ((PlocalSynVertex) syn).getChild_fName().toString());
		assertEquals("t.a", ((PlocalSynVertex) syn).getChild_attrName().toString());
		final NFlowVertex inh = vertex(vt, Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType, "b");
		assertTrue(inh instanceof PlocalInhVertex);
		assertEquals("t.b", ((PlocalInhVertex) inh).getChild_attrName().toString());
	}

	@Test
	void translationAttributeOfRhsAndLhs() {
		// For rhs element e, the vertex keeps the signature name e and prefixes the attribute ("a"
		// becomes "t.a"). For the lhs only the prefixed name "t.b" is checked.
		final NFlowVertex rhs = vertex(new PtransAttrVertexType(new PrhsVertexType(new StringCatter("e")), new StringCatter("t")),
				Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType, "a");
		assertTrue(rhs instanceof PrhsSynVertex);
		assertEquals("e", ((PrhsSynVertex) rhs).getChild_sigName().toString());
		assertEquals("t.a", ((PrhsSynVertex) rhs).getChild_attrName().toString());
		final NFlowVertex lhs = vertex(new PtransAttrVertexType(new PlhsVertexType_real(), new StringCatter("t")),
				Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType, "b");
		assertTrue(lhs instanceof PlhsInhVertex);
		assertEquals("t.b", ((PlhsInhVertex) lhs).getChild_attrName().toString());
	}
}
