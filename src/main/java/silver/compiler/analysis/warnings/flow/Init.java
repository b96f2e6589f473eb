/*
 * Prepares the runtime tables of the flow-warnings grammar in three phases: initAllStatics, init
 * and postInit. Each phase is guarded by its own flag and calls the same phase of the seven
 * imported grammars in a fixed order. init first names the local slots of several productions and
 * shapes their inherited-attribute arrays, then runs the dependencies. After that it installs the
 * lazy equations for those locals and registers five productions. postInit registers six
 * synthesized attributes of CmdArgs with RTTIManager. Every slot index is a static final drawn
 * from a counter during class initialization, so all indices exist before any phase body runs.
 */
package silver.compiler.analysis.warnings.flow;

@SuppressWarnings ( { "unchecked", "unused" } )
public class Init {

	// Each flag is set before any dependency is called, so a dependency that calls back into the
	// same phase returns at once and the phase body runs only once.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;
		// Dependencies run in this fixed order; each one's own flag stops a second run when
		// another grammar has already started it.
		silver.core.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.ast.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// The name tables and local attribute arrays must be filled before any dependency or
		// production code looks up these slots.
		Init.setupInheritedAttributes();
		silver.core.Init.init();
		silver.util.cmdargs.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.ast.Init.init();
		silver.langutil.Init.init();
		init();
		// Equations are installed only after every dependency has finished its own init.
		Init.initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		// All dependencies finish postInit before these occurs records are added.
		postInit = true;
		silver.core.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.ast.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Records in RTTIManager which attribute occurs on which nonterminal, keyed by full names.
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:errorMwda", Init.silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs);
		// The index passed with each name is the same slot constant whose name
		// setupInheritedAttributes wrote into NCmdArgs.occurs_syn, so RTTIManager and the node
		// tables agree on every slot.
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnEqdef", Init.silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs);
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnFwd", Init.silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs);
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnMissingInh", Init.silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs);
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnMissingSyn", Init.silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs);
		common.RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:analysis:warnings:flow:warnOrphaned", Init.silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs);
	}

	// Fills the occurs_inh, occurs_syn and occurs_local name tables at the slot of each index
	// constant.
	private static void setupInheritedAttributes() {
		// The stored name is the production's full name, then the tag local, then the local's own
		// qualified name.
		PraiseImplicitFwdEqFlowTypes.occurs_local[Init.silver_compiler_analysis_warnings_flow_FlowTypeCopyEquation_sv_47_2_diff__ON__silver_compiler_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes] = "silver:compiler:analysis:warnings:flow:raiseImplicitFwdEqFlowTypes:local:silver:compiler:analysis:warnings:flow:FlowTypeCopyEquation_sv:47:2:diff";
		PsigAttrViaReference.occurs_local[Init.silver_compiler_analysis_warnings_flow_Inh_sv_58_2_ty__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference] = "silver:compiler:analysis:warnings:flow:sigAttrViaReference:local:silver:compiler:analysis:warnings:flow:Inh_sv:58:2:ty";
		// ty holds a Type, so its inherited row is sized by NType's inherited count and its
		// translation rows by NType's synthesized count; the local can then be given inherited
		// attributes at NType's own slot numbers.
		PsigAttrViaReference.localInheritedAttributes[Init.silver_compiler_analysis_warnings_flow_Inh_sv_58_2_ty__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		PsigAttrViaReference.localTransInheritedAttributes[Init.silver_compiler_analysis_warnings_flow_Inh_sv_58_2_ty__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		PsigAttrViaReference.localTransDecSites[Init.silver_compiler_analysis_warnings_flow_Inh_sv_58_2_ty__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		// d gets only a name; unlike ty, it is given no inherited-attribute arrays.
		PlocalAttrViaReference.occurs_local[Init.silver_compiler_analysis_warnings_flow_Inh_sv_71_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = "silver:compiler:analysis:warnings:flow:localAttrViaReference:local:silver:compiler:analysis:warnings:flow:Inh_sv:71:2:d";
		PlocalAttrViaReference.occurs_local[Init.silver_compiler_analysis_warnings_flow_Inh_sv_72_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = "silver:compiler:analysis:warnings:flow:localAttrViaReference:local:silver:compiler:analysis:warnings:flow:Inh_sv:72:2:ty";
		PlocalAttrViaReference.localInheritedAttributes[Init.silver_compiler_analysis_warnings_flow_Inh_sv_72_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		PlocalAttrViaReference.localTransInheritedAttributes[Init.silver_compiler_analysis_warnings_flow_Inh_sv_72_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		PlocalAttrViaReference.localTransDecSites[Init.silver_compiler_analysis_warnings_flow_Inh_sv_72_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		// Three locals of raiseMissingAttrs, which take slots 0, 1 and 2 in the order their
		// constants are declared.
		PraiseMissingAttrs.occurs_local[Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_117_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs] = "silver:compiler:analysis:warnings:flow:raiseMissingAttrs:local:silver:compiler:analysis:warnings:flow:MissingSynEq_sv:117:2:shortName";
		PraiseMissingAttrs.occurs_local[Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_119_2_lacks_default_equation__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs] = "silver:compiler:analysis:warnings:flow:raiseMissingAttrs:local:silver:compiler:analysis:warnings:flow:MissingSynEq_sv:119:2:lacks_default_equation";
		PraiseMissingAttrs.occurs_local[Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_121_2_missing_explicit_equation__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs] = "silver:compiler:analysis:warnings:flow:raiseMissingAttrs:local:silver:compiler:analysis:warnings:flow:MissingSynEq_sv:121:2:missing_explicit_equation";
		PraiseMissingProds.occurs_local[Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_70_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds] = "silver:compiler:analysis:warnings:flow:raiseMissingProds:local:silver:compiler:analysis:warnings:flow:MissingSynEq_sv:70:2:shortName";
		// Six synthesized attributes added to CmdArgs; their slots follow whatever CmdArgs slots
		// were already taken when this class was initialized.
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:errorMwda";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnEqdef";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnFwd";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnMissingInh";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnMissingSyn";
		silver.util.cmdargs.NCmdArgs.occurs_syn[Init.silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:analysis:warnings:flow:warnOrphaned";
	}

	// Installs the attribute equations of every production of this grammar, then registers each
	// one. Each nonterminal is registered before the block of productions that build it.
	private static void initProductionAttributeDefinitions() {
		// diff: the inherited attributes of the lhs that the forward's attr reaches in myGraph, so
		// that the implicit copy equation lhs.attr = forward.attr depends on them, but that the
		// flow type of attr on lhsNt in myFlow does not list; in name order, once each.
		PraiseImplicitFwdEqFlowTypes.localAttributes[Init.silver_compiler_analysis_warnings_flow_FlowTypeCopyEquation_sv_47_2_diff__ON__silver_compiler_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes] = new common.Lazy() {
		      // Applies the forward vertex type's synVertex function to attr to get the graph key
		      // fwdSyn. It then gathers into a set every inherited name listed for attr in each
		      // flow-type map found under lhsNt in myFlow. Finally it keeps each PlhsInhVertex
		      // name under fwdSyn in myGraph's graph that the set lacks.
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        final Object attr = context.childAsIs(PraiseImplicitFwdEqFlowTypes.i_attr);
		        // The forward's synthesized attr, as the forward vertex type names it.
		        final Object fwdSyn = ((common.NodeFactory<?>) new silver.compiler.definition.flow.ast.PforwardVertexType_real(false).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(new common.OriginContext(context.getNode(), null), new Object[] {attr}, null);
		        final java.util.HashSet<String> flowType = new java.util.HashSet<String>();
		        // Plookup returns all entries for lhsNt, so names from every matching map are
		        // unioned; if its list is nil the set stays empty and every reached lhs inherited
		        // vertex lands in diff.
		        for (common.ConsCell fts = silver.util.treemap.Plookup.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PraiseImplicitFwdEqFlowTypes.i_lhsNt), context.childAsIsLazy(PraiseImplicitFwdEqFlowTypes.i_myFlow)); !fts.nil(); fts = fts.tail()) {
		          for (common.ConsCell inhs = common.rawlib.RawTreeMap.lookup(attr, (java.util.TreeMap<Object, common.ConsCell>) fts.head()); !inhs.nil(); inhs = inhs.tail()) {
		            // Names are compared as strings, so toString turns the StringCatter heads into
		            // keys comparable with the vertex attrName strings below.
		            flowType.add(inhs.head().toString());
		          }
		        }
		        // myGraph is closed, so the vertices under the forward's attr are all it reaches.
		        final silver.compiler.definition.flow.driver.PproductionGraph myGraph = (silver.compiler.definition.flow.driver.PproductionGraph) context.childAsIs(PraiseImplicitFwdEqFlowTypes.i_myGraph);
		        // A TreeSet keeps diff sorted and drops repeats when several vertices carry the
		        // same name.
		        final java.util.TreeSet<String> diff = new java.util.TreeSet<String>();
		        for (common.ConsCell vs = common.rawlib.RawTreeMap.lookup(fwdSyn, myGraph.getChild_graph()); !vs.nil(); vs = vs.tail()) {
		          // Only lhs inherited vertices count; any other vertex class reached from fwdSyn
		          // is skipped.
		          if (vs.head() instanceof silver.compiler.definition.flow.ast.PlhsInhVertex) {
		            final String inh = ((silver.compiler.definition.flow.ast.PlhsInhVertex) vs.head()).getChild_attrName().toString();
		            if (!flowType.contains(inh)) {
		              diff.add(inh);
		            }
		          }
		        }
		        common.ConsCell result = common.ConsCell.nil;
		        // Prepending from the largest name leaves the list ascending: diff {env, config}
		        // is walked as env then config, giving [config, env].
		        for (final String inh : diff.descendingSet()) {
		          result = new common.ConsCell(new common.StringCatter(inh), result);
		        }
		        return result;
		      }
		    };
		// ty: the type of the signature element named sigName.
		PsigAttrViaReference.localAttributes[Init.silver_compiler_analysis_warnings_flow_Inh_sv_58_2_ty__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference] = new common.Lazy() {
		      // Looks up the name in child 0 within the NamedSignature in child 2. Each input
		      // element is decorated with no inherited attributes and compared by elementName, and
		      // the first match returns its typerep. The output element is checked only after all
		      // inputs, so an input sharing its name wins. With no match the result is a Perror
		      // call carrying the name.
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        final String want = ((common.StringCatter) context.childAsIs(0)).toString();
		        final common.DecoratedNode ns = context.childDecorated(2);
		        // The signature's children first, then its lhs.
		        for (common.ConsCell l = (common.ConsCell) ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); !l.nil(); l = l.tail()) {
		          final common.DecoratedNode el = ((common.Decorable) l.head()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
		          if (el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString().equals(want)) {
		            return el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
		          }
		        }
		        final common.DecoratedNode out = ((common.Decorable) ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
		        if (out.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString().equals(want)) {
		          return out.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
		        }
		        return silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("sigAttrViaReference: no signature element named " + want));
		      }
		    };
		// d: the declarations of the local named sigName.
		PlocalAttrViaReference.localAttributes[Init.silver_compiler_analysis_warnings_flow_Inh_sv_71_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = new common.Lazy() {
		      // getValueDcl is applied to children 0 and 2, both passed lazily; ty reads the head
		      // of the list it yields.
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return silver.compiler.definition.env.PgetValueDcl.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.childAsIsLazy(2));
		      }
		    };
		// ty: the type of the first of those declarations (read only when there is one).
		PlocalAttrViaReference.localAttributes[Init.silver_compiler_analysis_warnings_flow_Inh_sv_72_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference] = new common.Lazy() {
		      // Takes the head of d, decorates that ValueDclInfo, reads its typeScheme, decorates
		      // that PolyType and returns its typerep. d is reached through localAsIsLazy, so
		      // demanding ty demands d.
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return ((common.Decorable) ((common.DecoratedNode) ((common.Decorable) silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_analysis_warnings_flow_Inh_sv_71_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference))).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		      }
		    };
		// shortName: the short name of the production.
		PraiseMissingAttrs.localAttributes[Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_117_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs] = new common.Lazy() {
		      // fullNameToShort is applied to child 2, passed lazily.
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return silver.compiler.definition.env.PfullNameToShort.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(2));
		      }
		    };
		// lacks_default_equation: the nonterminal has no default equation for the attribute (defTree is keyed by crossnames(nt, attr)).
		PraiseMissingAttrs.localAttributes[Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_119_2_lacks_default_equation__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs] = new common.Lazy() {
		      // True when searchEnvTree finds nothing. The key is crossnames of children 3 and 4,
		      // and the tree is the defTree annotation on the undecorated term behind decorated
		      // child 5. Each argument is wrapped in a Thunk, so none is computed until Pnull
		      // demands the search.
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.flow.ast.Pcrossnames.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(3), context.childAsIsLazy(4)); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.compiler.definition.flow.env.AdefTree) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(5)))).getAnno_silver_compiler_definition_flow_env_defTree(); } })); } }));
		      }
		    };
		// missing_explicit_equation: the production has no equation for the attribute.
		PraiseMissingAttrs.localAttributes[Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_121_2_missing_explicit_equation__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs] = new common.Lazy() {
		      // True when lookupSyn over children 2 and 4 and child 5, passed through
		      // Thunk.transformUndecorate, yields an empty list; the lookup itself is delayed in a
		      // Thunk until Pnull demands it.
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.flow.env.PlookupSyn.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(2), context.childAsIsLazy(4), common.Thunk.transformUndecorate(context.childDecoratedLazy(5))); } }));
		      }
		    };
		// shortName: the short name of the attribute.
		PraiseMissingProds.localAttributes[Init.silver_compiler_analysis_warnings_flow_MissingSynEq_sv_70_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds] = new common.Lazy() {
		      // Same computation as the shortName of raiseMissingAttrs, on this production's child
		      // 2.
		      public final Object eval(final common.DecoratedNode context) {
		        final common.OriginContext originCtx = context.originCtx;
		        return silver.compiler.definition.env.PfullNameToShort.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(2));
		      }
		    };
		PmwdaFlag.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmwdaFlag.prodleton);
		PmwdaWrn.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmwdaWrn.prodleton);
		PwarnEqdefFlag.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwarnEqdefFlag.prodleton);
		PwarnMissingSynFlag.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwarnMissingSynFlag.prodleton);
		PwarnOrphanedFlag.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PwarnOrphanedFlag.prodleton);
	}

	// Counters: attribute slots per nonterminal (inherited and synthesized separately) and local
	// slots per production or function.
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_isForwardProdAttr = 0;
	// Each counter starts at 0 and is raised by one for each slot constant declared for its
	// production below; its final value sizes that production's local tables.
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_lookupAllDecSites = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_mwdaFlag = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_mwdaWrn = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_remoteProdMissingInhEq = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_toAnonInhs = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_vertexHasInhEq = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnEqdefFlag = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnMissingSynFlag = 0;
	public static int count_local__ON__silver_compiler_analysis_warnings_flow_warnOrphanedFlag = 0;
	// Each constant is a slot index: the counter's value at the moment of its declaration, so no
	// two attributes of one nonterminal (or locals of one production) share a slot.
	public static final int silver_compiler_analysis_warnings_flow_FlowTypeCopyEquation_sv_47_2_diff__ON__silver_compiler_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes = count_local__ON__silver_compiler_analysis_warnings_flow_raiseImplicitFwdEqFlowTypes++;
	// sigAttrViaReference has a single local, so ty takes slot 0 and the counter ends at 1.
	public static final int silver_compiler_analysis_warnings_flow_Inh_sv_58_2_ty__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference = count_local__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference++;
	// localAttrViaReference takes slots in declaration order: d gets 0, ty gets 1, and its counter
	// ends at 2.
	public static final int silver_compiler_analysis_warnings_flow_Inh_sv_71_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference = count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference++;
	public static final int silver_compiler_analysis_warnings_flow_Inh_sv_72_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference = count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference++;
	public static final int silver_compiler_analysis_warnings_flow_MissingSynEq_sv_117_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs = count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs++;
	public static final int silver_compiler_analysis_warnings_flow_MissingSynEq_sv_119_2_lacks_default_equation__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs = count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs++;
	public static final int silver_compiler_analysis_warnings_flow_MissingSynEq_sv_121_2_missing_explicit_equation__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs = count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingAttrs++;
	public static final int silver_compiler_analysis_warnings_flow_MissingSynEq_sv_70_2_shortName__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds = count_local__ON__silver_compiler_analysis_warnings_flow_raiseMissingProds++;
	// These read and raise the counter in silver.util.cmdargs.Init, which every grammar adding
	// CmdArgs attributes shares. The six values are consecutive, but where they start depends on
	// which grammars' Init classes were initialized first.
	public static final int silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	// Shared top-level decoration context for this grammar's statics.
	static final common.DecoratedNode context;
	static {
		context = common.TopNode.singleton;
	}
}
