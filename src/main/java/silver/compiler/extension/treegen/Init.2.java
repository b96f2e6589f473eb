package silver.compiler.extension.treegen;
import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.exceptions.MissingDefinitionException;

import silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NModuleExportedDefs;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.regex.NRegex;

/**
 * Holds the slot numbers and one-time table setup for this grammar's productions and nonterminals.
 * Each constant is an index into the tables of the production or nonterminal named after "__ON__".
 * The part before "__ON__" names the local or attribute that owns the slot. Two constants can
 * share a name prefix and still hold different slots, because they sit on different owners.
 */
public class Init {
	public static final int silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr;
	public static final int silver_compiler_extension_treegen_TerminalGen_sv_26_2_genRepeatProb__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl;
	public static final int silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl;
	public static final int silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl;
	public static final int silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponents;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents;
	public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponent;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponent;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponent;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponent;
	public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponent;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_210_2_num_lowest_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_211_2_num_nonzero_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_296_2_args__ON__silver_compiler_extension_treegen_generateExprChain;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_299_2_argGenExprs__ON__silver_compiler_extension_treegen_generateExprChain;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain;
	public static final int silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain;
	/**
	 * Shared decoration context for this class's static setup.
	 */
	static final DecoratedNode context;
	/**
	 * Fills the per-production local tables and the per-nonterminal occurrence tables at the slots
	 * named by the index constants. It uses those constants as array indices, so they must be
	 * assigned before this runs. Each target array must be large enough for the largest index used
	 * here, or the write throws ArrayIndexOutOfBoundsException.
	 */
	private static void setupInheritedAttributes() {

		/*	setup:silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv:21:2:regex  */
		PgenArbTerminalNoLocExpr.localInheritedAttributes[Init.silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = new Lazy[silver.regex.NRegex.num_inh_attrs];
		// The outer array has one entry per synthesized attribute of the regex type. Each inner
		// array is left null here and only exists once something is stored in it. Code that reads
		// this table must handle a null inner array.
		PgenArbTerminalNoLocExpr.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = new Lazy[silver.regex.NRegex.num_syn_attrs][];
		// Sized by the synthesized count, like the table above, so both tables can be indexed by
		// the same synthesized-attribute number.
		PgenArbTerminalNoLocExpr.localTransDecSites[Init.silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = new Lazy[silver.regex.NRegex.num_syn_attrs];
		// Records the fully qualified name of the local at its slot. A slot that gets only a name,
		// as genRepeatProb does next, has no inherited-attribute arrays allocated here.
		PgenArbTerminalNoLocExpr.occurs_local[Init.silver_compiler_extension_treegen_TerminalGen_sv_21_2_regex__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = "silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv:21:2:regex";

		/*	setup:silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv:26:2:genRepeatProb  */
		PgenArbTerminalNoLocExpr.occurs_local[Init.silver_compiler_extension_treegen_TerminalGen_sv_26_2_genRepeatProb__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr] = "silver:compiler:extension:treegen:genArbTerminalNoLocExpr:local:silver:compiler:extension:treegen:TerminalGen_sv:26:2:genRepeatProb";

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:28:2:med  */
		PgeneratorDcl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_inh_attrs];
		// Same layout as the regex local: one row per synthesized attribute of the
		// module-exported-defs type, with each inner row still null.
		PgeneratorDcl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the module-exported-defs type.
		PgeneratorDcl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_syn_attrs];
		// Names the med slot. Its arrays above were sized from the module-exported-defs counts, so
		// a local of a different type stored here would not match those sizes.
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:28:2:med";

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:specEnv  */
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:specEnv";

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:syntax  */
		PgeneratorDcl.localInheritedAttributes[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_inh_attrs];
		// Rows follow the synthesized-attribute count of the syntax-root type.
		PgeneratorDcl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the syntax-root type.
		PgeneratorDcl.localTransDecSites[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.num_syn_attrs];
		// Names the syntax slot.
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:syntax";

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:implicitImports  */
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:implicitImports";
		// implicitImports is a collection local. Its value is the base list followed by every
		// contributed piece, in the order the pieces were added. It gets a name entry but no
		// inherited-attribute arrays, because only this evaluator fills its slot.
		PgeneratorDcl.localAttributes[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl] = new common.CollectionAttribute() {
			// Evaluates the base first and then each piece against the same context. With no
			// pieces, the result is just the base list.
			public Object eval(common.DecoratedNode context) {
				// Read from the context but not used further in this evaluator.
				common.OriginContext originCtx = context.originCtx;
				// The base may be null when no base definition has been supplied.
				common.Lazy base = getBase();
				// Without a base there is nothing to append onto, so evaluation fails instead of
				// returning an empty list.
				if (base != null) {
					// The base and every piece must evaluate to a cons list, or the cast throws
					// ClassCastException.
					common.ConsCell result = (common.ConsCell) base.eval(context);
					// The piece count is read again on each iteration. Pieces are appended left to
					// right, so a base of [a] with pieces [b] and [c, d] yields [a, b, c, d].
					for (int i = 0; i < getPieces().size(); i++)
						result = common.AppendCell.append(result, (common.ConsCell) ((common.Lazy) getPieces().get(i)).eval(context));
				// Returns the accumulated list. With zero pieces, this is the base value itself.
				return result;
				} else
					throw new common.exceptions.MissingDefinitionException("Production attribute 'implicitImports' in 'silver:compiler:extension:treegen:generatorDcl' has no base definition");
			}
		};

		/*	setup:silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:52:2:extraMED  */
		PgeneratorDcl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_inh_attrs];
		// Rows follow the synthesized-attribute count of the module-exported-defs type, as for
		// med.
		PgeneratorDcl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the module-exported-defs type.
		PgeneratorDcl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy[silver.compiler.definition.core.NModuleExportedDefs.num_syn_attrs];
		// Names the extraMED slot. extraMED is a separate slot from med even though both have the
		// same type.
		PgeneratorDcl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = "silver:compiler:extension:treegen:generatorDcl:local:silver:compiler:extension:treegen:Arbitrary_sv:52:2:extraMED";

		/*	occurs on setup:NGeneratorComponents env:config  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:config";

		/*	occurs on setup:NGeneratorComponents core:grammarName  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:core:grammarName";

		/*	occurs on setup:NGeneratorComponents langutil:unparse  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:langutil:unparse";

		/*	occurs on setup:NGeneratorComponents langutil:errors  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:langutil:errors";

		/*	occurs on setup:NGeneratorComponents env:moduleNames  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:moduleNames";

		/*	occurs on setup:NGeneratorComponents env:compiledGrammars  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:env:compiledGrammars";

		/*	occurs on setup:NGeneratorComponents core:grammarDependencies  */
		silver.compiler.extension.treegen.NGeneratorComponents.occurs_inh[Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:compiler:definition:core:grammarDependencies";

		/*	occurs on setup:NGeneratorComponent env:config  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_inh[Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:env:config";

		/*	occurs on setup:NGeneratorComponent core:grammarName  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_inh[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:core:grammarName";

		/*	occurs on setup:NGeneratorComponent langutil:unparse  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_syn[Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:langutil:unparse";

		/*	occurs on setup:NGeneratorComponent langutil:errors  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_syn[Init.silver_langutil_errors__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:langutil:errors";

		/*	occurs on setup:NGeneratorComponent env:moduleNames  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_syn[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:env:moduleNames";

		/*	occurs on setup:NGeneratorComponent env:compiledGrammars  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_inh[Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:env:compiledGrammars";

		/*	occurs on setup:NGeneratorComponent core:grammarDependencies  */
		silver.compiler.extension.treegen.NGeneratorComponent.occurs_inh[Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:compiler:definition:core:grammarDependencies";

		/*	setup:silver:compiler:extension:treegen:isProdGeneratable:local:silver:compiler:extension:treegen:Arbitrary_sv:162:2:prodType  */
		PisProdGeneratable.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// Rows follow the synthesized-attribute count of the type nonterminal. The inner arrays
		// start out null.
		PisProdGeneratable.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the type nonterminal.
		PisProdGeneratable.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		// Names the prodType slot on isProdGeneratable. generateExprChain has its own prodType
		// slot, set up further down.
		PisProdGeneratable.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_162_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = "silver:compiler:extension:treegen:isProdGeneratable:local:silver:compiler:extension:treegen:Arbitrary_sv:162:2:prodType";

		/*	setup:silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:205:2:prods  */
		PgenNtLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_205_2_prods__ON__silver_compiler_extension_treegen_genNtLocalDecl] = "silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:205:2:prods";

		/*	setup:silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:210:2:num_lowest_arity  */
		PgenNtLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_210_2_num_lowest_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl] = "silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:210:2:num_lowest_arity";

		/*	setup:silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:211:2:num_nonzero_arity  */
		PgenNtLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_211_2_num_nonzero_arity__ON__silver_compiler_extension_treegen_genNtLocalDecl] = "silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:211:2:num_nonzero_arity";

		/*	setup:silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:213:2:result  */
		PgenNtLocalDecl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// Rows follow the synthesized-attribute count of the expression nonterminal.
		PgenNtLocalDecl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the expression nonterminal.
		PgenNtLocalDecl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		// Names the result slot. The prods, num_lowest_arity and num_nonzero_arity slots just
		// above get names only, with no inherited-attribute arrays.
		PgenNtLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_213_2_result__ON__silver_compiler_extension_treegen_genNtLocalDecl] = "silver:compiler:extension:treegen:genNtLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:213:2:result";

		/*	setup:silver:compiler:extension:treegen:genTermLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:242:2:te  */
		PgenTermLocalDecl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		// Rows follow the synthesized-attribute count of the type-expression nonterminal.
		PgenTermLocalDecl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the type-expression nonterminal.
		PgenTermLocalDecl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
		// Names the te slot.
		PgenTermLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_242_2_te__ON__silver_compiler_extension_treegen_genTermLocalDecl] = "silver:compiler:extension:treegen:genTermLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:242:2:te";

		/*	setup:silver:compiler:extension:treegen:genTermLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:259:2:termDominated  */
		PgenTermLocalDecl.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// termDominated is an expression local, so its arrays use the expression counts rather
		// than the type-expression counts used for te.
		PgenTermLocalDecl.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the expression nonterminal.
		PgenTermLocalDecl.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		// Names the termDominated slot.
		PgenTermLocalDecl.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_259_2_termDominated__ON__silver_compiler_extension_treegen_genTermLocalDecl] = "silver:compiler:extension:treegen:genTermLocalDecl:local:silver:compiler:extension:treegen:Arbitrary_sv:259:2:termDominated";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:294:2:prod  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_inh_attrs];
		// Rows follow the synthesized-attribute count of the value-declaration nonterminal.
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the value-declaration nonterminal.
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs];
		// Names the prod slot.
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_294_2_prod__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:294:2:prod";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:295:2:prodType  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// Rows follow the synthesized-attribute count of the type nonterminal, as for the
		// isProdGeneratable prodType.
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the type nonterminal.
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		// Names this production's prodType slot. The args and argGenExprs slots that follow get
		// names only.
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_295_2_prodType__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:295:2:prodType";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:296:2:args  */
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_296_2_args__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:296:2:args";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:299:2:argGenExprs  */
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_299_2_argGenExprs__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:299:2:argGenExprs";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:301:2:genRes  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// genRes, lambdaChain and genProd are all expression locals, so each gets arrays sized by
		// the expression counts.
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the expression nonterminal.
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		// Names the genRes slot.
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_301_2_genRes__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:301:2:genRes";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:306:2:lambdaChain  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// Rows follow the synthesized-attribute count of the expression nonterminal.
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the expression nonterminal.
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		// Names the lambdaChain slot.
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_306_2_lambdaChain__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:306:2:lambdaChain";

		/*	setup:silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:311:2:genProd  */
		PgenerateExprChain.localInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// Rows follow the synthesized-attribute count of the expression nonterminal.
		PgenerateExprChain.localTransInheritedAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		// Indexed by synthesized-attribute number of the expression nonterminal.
		PgenerateExprChain.localTransDecSites[Init.silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		// Names the genProd slot. This is the last local set up for generateExprChain.
		PgenerateExprChain.occurs_local[Init.silver_compiler_extension_treegen_Arbitrary_sv_311_2_genProd__ON__silver_compiler_extension_treegen_generateExprChain] = "silver:compiler:extension:treegen:generateExprChain:local:silver:compiler:extension:treegen:Arbitrary_sv:311:2:genProd";
	}
}
