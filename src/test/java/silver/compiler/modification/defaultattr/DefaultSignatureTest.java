/*
 * Declares the nonterminal g:Expr in an environment and decorates the signature 'aspect default
 * production top::Expr ::=' in grammar g against it. Checks two results. The named signature's
 * full name is g:defaultExpr. Its defs, scoped over the environment, give top exactly one value
 * declaration, whose type prints as g:Expr.
 */
package silver.compiler.modification.defaultattr;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The signature of 'aspect default production top::Expr ::=' names the default production of Expr
 * in its grammar and defines top as the left-hand side, of type Expr.
 */
class DefaultSignatureTest {

	/**
	 * The single origin context passed to every invoke call in this class.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("D.sv"), 12, col, 12, col + 1, col, col + 1);
	}

	@Test
	void defaultSignatureNamesProductionAndDefinesLhs() {
		// A nonterminal declaration with full name g:Expr in grammar g, with an empty list and
		// both flags false. It is wrapped as a type definition keyed by TypeDclInfo's fullName,
		// compareTo and isEqual attributes.
		final NDef exprNt = new PtypeDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, new StringCatter("g:Expr"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, new StringCatter("g"), loc(0))));
		// The only type in scope, so the written type Expr can resolve to g:Expr.
		final DecoratedNode env = PnewScopeEnv.invoke(O, new ConsCell(exprNt, ConsCell.nil), PemptyEnv.invoke(O));

		// Columns follow "top::Expr ::=" starting at 27: top at 27, :: at 30, Expr at 32, ::= at
		// 37.
		final NAspectDefaultProductionSignature sig = new PaspectDefaultProductionSignature(false,
				new PnameIdLower(false, new TIdLower_t(new StringCatter("top"), loc(27)), loc(27)), new TColonColon_t(new StringCatter("::"), loc(30)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(new StringCatter("Expr"), loc(32)), loc(32)), loc(32)),
				new TCCEQ_t(new StringCatter("::="), loc(37)), loc(27));
		// Only grammarName and env are supplied; the other inherited slots stay null.
		final Lazy[] inhs = new Lazy[NAspectDefaultProductionSignature.num_inh_attrs];
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = c -> new StringCatter("g");
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = c -> env;
		final DecoratedNode d = sig.decorate(TopNode.singleton, inhs, null, null);

		// The named signature is a node that must be decorated before its fullName can be read.
		final Node ns = (Node) d.synthesized(Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		// The grammar name, ":default", then the type name of Expr.
		final String name = ns.decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature).toString();
		// With grammar g and type name Expr, the full name is "g" + ":default" + "Expr".
		assertEquals("g:defaultExpr", name);

		final ConsCell defs = d.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
		// The signature's defs form an inner scope over env, so top is looked up where the
		// nonterminal is also visible.
		final ConsCell top = PgetValueDcl.invoke(O, new StringCatter("top"), PnewScopeEnv.invoke(O, defs, env));
		// Exactly one declaration is named top.
		assertEquals(1, top.length());
		final DecoratedNode dcl = ((Node) top.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// Decorate the declaration to reach its type scheme, then decorate the scheme to read its
		// typerep.
		final DecoratedNode scheme = ((Node) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// The left-hand side's type prints by its full nonterminal name.
		assertEquals("g:Expr", silver.compiler.definition.type.PprettyType.invoke(O,
				scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).toString());
	}
}
