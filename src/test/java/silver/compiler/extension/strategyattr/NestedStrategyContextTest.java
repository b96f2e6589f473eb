/*
 * Builds the strategy declaration from the class comment directly as strategy-expression nodes,
 * each with a generated-name string. It decorates the declaration in grammar g with an env made
 * from the declaration's own defs and occursDefs. Because that env depends on the decorated node
 * itself, a one-element array holds the node and thunks read it lazily. The env is therefore only
 * built after decorate has returned. The test expects exactly one error: the undeclared attribute,
 * at the column of nonexist.
 */
package silver.compiler.extension.strategyattr;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * A strategy nested in combinators is decorated in the context of the declaration:
 * <pre>
 * strategy attribute s = rec x -> one(x) <* all(nonexist);
 * </pre>
 * in grammar g reports the undeclared attribute of the innermost reference, found through the
 * declaration's env handed down by rec, sequence and all.
 */
class NestedStrategyContextTest {

	/**
	 * The origin context shared by the env helpers in the inherited-attribute lambdas.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("S.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NName name(final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(col)), loc(col));
	}

	private static NStrategyExpr ref(final String id, final int col, final String genName) {
		final NQName q = new PqNameId(false, name(id, col), loc(col));
		// genName is passed unchanged as the reference's generated name; the name and its
		// qualified form share the location.
		return new PnameRef(q, s(genName), loc(col));
	}

	@Test
	void nestedReferenceIsLookedUpInTheDeclarationsEnv() {
		// one(x) at 30 and all(nonexist) at 40, sequenced under s_1. Each child adds one suffix to
		// its parent's generated name, and each reference adds one more.
		final NStrategyExpr body = new Psequence(
				new PoneTraversal(ref("x", 34, "s_1_1_1"), s("s_1_1"), loc(30)),
				new PallTraversal(ref("nonexist", 44, "s_1_2_1"), s("s_1_2"), loc(40)), s("s_1"), loc(30));
		// Name s at 19, two empty lists, and a rec binding x at 27 whose body is the sequence,
		// named s.
		final NAGDcl dcl = new PstrategyAttributeDcl(false, false, name("s", 19), ConsCell.nil, ConsCell.nil,
				new PrecComb(name("x", 27), body, s("s"), loc(23)), loc(0));

		// The env holds the grammar's own definitions, as the grammar builds it.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		// Holds the decorated declaration so the env thunks can reach it; it stays empty until
		// decorate returns.
		final DecoratedNode[] self = new DecoratedNode[1];
		// The grammar name g, which the declaration uses for its full names.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		// The declaration's defs are put in a new scope over the empty env, and its occursDefs are
		// added on top. Both are read through thunks, so self[0] is dereferenced only when env is
		// demanded.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> PoccursEnv.invoke(O,
				new Thunk<Object>(() -> self[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl)),
				PnewScopeEnv.invoke(O, new Thunk<Object>(() -> self[0].synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)), PemptyEnv.invoke(O)));
		// This assignment must happen before any attribute is demanded; otherwise the env thunks
		// would find self[0] still null.
		self[0] = dcl.decorate(TopNode.singleton, inhs, null, null);

		// Demanding errors decorates the nested rec, sequence and traversals, which pass env down
		// to the references.
		final ConsCell errors = self[0].synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, errors.length(), () -> errors.toString());
		// The head is forced and decorated with no inherited attributes so that its output text
		// can be read.
		final Object output = ((Node) common.Util.demand(errors.head())).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message);
		// Column 44 comes from the nonexist reference's location, so the reported position is that
		// inner node, not the declaration.
		assertEquals("S.sv:1:44: error: Undeclared attribute 'nonexist'.", output.toString());
	}
}
