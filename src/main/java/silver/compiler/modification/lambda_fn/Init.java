/*
 * Wires a lambda-function extension into the attribute-grammar runtime by filling slots in tables
 * owned by other grammars' node and production classes. Startup runs in three phases:
 * initAllStatics, init, then postInit. Each phase is guarded by its own flag and also calls the
 * same phase on this grammar's java subpackage and on the grammars it builds on. The static int
 * fields at the bottom reserve attribute indices by bumping counters in those grammars. init
 * installs equations that pass a lambda id and a running parameter index down a production's
 * right-hand-side list, and that collect per-parameter definitions and bound names back up.
 * postInit records which attributes occur on which nonterminals with RTTIManager.
 */
package silver.compiler.modification.lambda_fn;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.MissingDefinitionException;

import silver.compiler.definition.core.NProductionRHS;
import silver.compiler.definition.core.NProductionRHSElem;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.env.NValueDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgenInt;
import silver.core.PgetTermThatWasDecorated;

public class Init {
  public Init() {}
  /**
   * One flag per phase. Each is set before the phase does its work, so a repeated or re-entrant
   * call returns at once instead of running the work twice.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * First phase. It only forces static setup in the listed grammars; it installs no attributes
   * itself.
   */
  public static void initAllStatics() {
    if (preInit) {
      return;	
    }
    // The flag is set before the dependency calls, so a call that comes back here while they run
    // stops at the guard.
    preInit = true;
    silver.compiler.modification.lambda_fn.java.Init.initAllStatics();
    
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.analysis.uniqueness.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.util.treeset.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    // preInit is already true at this point, so this self-call returns immediately.
    initAllStatics();
  }
  /**
   * Second phase. It fills this grammar's name slots first, then lets every dependency run its
   * init, and only then installs equations and registers productions.
   */
  public static void init() {
    if (init) {
      return;
    }
    init = true;
    // Runs before any dependency's init, so the occurs names and the sigDefs collection are in
    // place before those calls start.
    setupInheritedAttributes();
    
    silver.compiler.modification.lambda_fn.java.Init.init();
    
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.analysis.uniqueness.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.util.treeset.Init.init();
    silver.compiler.definition.env.Init.init();

    // init is already true here, so this self-call returns at once; the work continues on the next
    // line.
    init();
    // Placed after all the listed init calls, so the core production tables these equations write
    // into have already been through their own init.
    initProductionAttributeDefinitions();
  }
  /**
   * Third phase. It runs the dependencies' postInit, then makes ten occurs registrations: eight
   * for the four attributes on ProductionRHS and ProductionRHSElem, and two for the attributes on
   * ValueDclInfo.
   */
  public static void postInit() {
    if (postInit) {
      return;
    }
    postInit = true;
    silver.compiler.modification.lambda_fn.java.Init.postInit();
    
    silver.langutil.reflect.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.analysis.uniqueness.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.util.treeset.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    postInit();
    // Each registration pairs a nonterminal's full name with an attribute's full name and that
    // attribute's reserved index on that nonterminal.
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS","silver:compiler:modification:lambda_fn:lambdaDefs",silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem","silver:compiler:modification:lambda_fn:lambdaDefs",silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS","silver:compiler:modification:lambda_fn:lambdaBoundVars",silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem","silver:compiler:modification:lambda_fn:lambdaBoundVars",silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS","silver:compiler:modification:lambda_fn:givenLambdaId",silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem","silver:compiler:modification:lambda_fn:givenLambdaId",silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS","silver:compiler:modification:lambda_fn:givenLambdaParamIndex",silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHS);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem","silver:compiler:modification:lambda_fn:givenLambdaParamIndex",silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHSElem);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo","silver:compiler:modification:lambda_fn:lambdaId",silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo);
    RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo","silver:compiler:modification:lambda_fn:lambdaParamIndex",silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo);
  }

  /**
   * Despite the name, this method also fills synthesized-attribute names and the sigDefs local
   * collection attribute on lambdap, not just inherited ones.
   */
  private static void setupInheritedAttributes() {
    	// Local attribute names take the form production name, then ":local:", then attribute
    	// name. The slot is the index reserved by the static field for sigDefs.
    	Plambdap.occurs_local[silver_compiler_modification_lambda_fn_sigDefs__ON__silver_compiler_modification_lambda_fn_lambdap] = "silver:compiler:modification:lambda_fn:lambdap:local:silver:compiler:modification:lambda_fn:sigDefs";
    // sigDefs is a collection attribute: one required base list plus any number of contributed
    // pieces, all combined when the attribute is demanded.
    Plambdap.localAttributes[silver_compiler_modification_lambda_fn_sigDefs__ON__silver_compiler_modification_lambda_fn_lambdap] = new CollectionAttribute() {
      @Override
      public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Grab our base expression, if it isn't null (required)
        Lazy base = getBase();
        // A missing base only surfaces when sigDefs is demanded, because the throw below happens
        // at evaluation time, not at setup.
        if(base != null) {
          // The base is evaluated first and must yield a ConsCell. If there are no pieces, the
          // result is just the base list.
          ConsCell result = (ConsCell) base.eval(context);
          // Iterate over all collection contributions and append it into result
          for(int i = 0; i < getPieces().size(); i++)
            result = AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
          return result;
        } else {
          throw new MissingDefinitionException("Production attribute 'sigDefs' in 'silver:compiler:modification:lambda_fn:lambdap' has no base definition");
        }
      }
    };
    // The occurs_syn and occurs_inh arrays map each reserved index to the attribute's full name,
    // so a slot's number can be traced back to its attribute.
    NProductionRHS.occurs_syn[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:modification:lambda_fn:lambdaDefs";
    NProductionRHSElem.occurs_syn[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:modification:lambda_fn:lambdaDefs";
    NProductionRHS.occurs_syn[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:modification:lambda_fn:lambdaBoundVars";
    NProductionRHSElem.occurs_syn[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:modification:lambda_fn:lambdaBoundVars";
    // givenLambdaId and givenLambdaParamIndex are inherited on both nonterminals, so they go into
    // occurs_inh rather than occurs_syn.
    NProductionRHS.occurs_inh[silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:modification:lambda_fn:givenLambdaId";
    NProductionRHSElem.occurs_inh[silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:modification:lambda_fn:givenLambdaId";
    NProductionRHS.occurs_inh[silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:modification:lambda_fn:givenLambdaParamIndex";
    NProductionRHSElem.occurs_inh[silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:modification:lambda_fn:givenLambdaParamIndex";
    	// fName is a local on the core production productionRHSElem. Its slot comes from that
    	// grammar's local counter, not from any counter in this class.
    	PproductionRHSElem.occurs_local[silver_compiler_modification_lambda_fn_fName__ON__silver_compiler_definition_core_productionRHSElem] = "silver:compiler:definition:core:productionRHSElem:local:silver:compiler:modification:lambda_fn:fName";
    // lambdaId and lambdaParamIndex are synthesized on ValueDclInfo. Their defaults are set in
    // initProductionAttributeDefinitions.
    NValueDclInfo.occurs_syn[silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:lambda_fn:lambdaId";
    NValueDclInfo.occurs_syn[silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:modification:lambda_fn:lambdaParamIndex";
    
  }
  /**
   * Registers this grammar's terminals and productions, and adds lambda equations to the core
   * productions productionRHSCons, productionRHSNil and productionRHSElem and to ValueDclInfo.
   */
  private static void initProductionAttributeDefinitions() {
      // Both terminal singletons are registered with RTTIManager before any production is
      // registered.
      RTTIManager.registerTerminal(TLambda_kwd.terminalton);
    RTTIManager.registerTerminal(TArrow_t.terminalton);
    
    // Each production sets up its own equations first, and only then is its singleton registered.
    Plambda_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Plambda_c.prodleton);
    
    Plambdap.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Plambdap.prodleton);
    
    // Only the assignment is guarded by the null check, so an existing collection attribute in the
    // slot is kept. The setBase call after it on the same line runs in every case and replaces
    // whatever base that attribute had.
    if (PproductionRHSCons.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS] == null)
      PproductionRHSCons.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS] = new CAlambdaDefs(silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS);((CollectionAttribute)PproductionRHSCons.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS]).setBase(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

            // Builds the base by list append: child 0's lambdaDefs (read with the
            // ProductionRHSElem index) followed by child 1's lambdaDefs (read with the
            // ProductionRHS index). Both are passed lazily.
            return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(/*new origin*/new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHSElem), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS)}, null);
          }
        });if (PproductionRHSCons.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS] == null)
      PproductionRHSCons.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS] = new CAlambdaBoundVars(silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS);((CollectionAttribute)PproductionRHSCons.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS]).setBase(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

            // Same cons-cell shape as lambdaDefs, for lambdaBoundVars: the element's names come
            // first, then the rest of the list's names.
            return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(/*new origin*/new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHSElem), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS)}, null);
          }
        });if (PproductionRHSNil.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS] == null)
      PproductionRHSNil.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS] = new CAlambdaDefs(silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS);((CollectionAttribute)PproductionRHSNil.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS]).setBase(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

            // The nil case bases both lists on the list monoid's empty value. For elements e1 and
            // e2, lambdaDefs is then [d1] ++ ([d2] ++ []), which is [d1, d2], keeping source
            // order.
            return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
          }
        });if (PproductionRHSNil.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS] == null)
      PproductionRHSNil.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS] = new CAlambdaBoundVars(silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS);((CollectionAttribute)PproductionRHSNil.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS]).setBase(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

            // An empty right-hand side therefore gives empty lambdaBoundVars, unless other
            // contributions are added to the collection.
            return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
          }
        });
    
    // The head element (child 0) gets the same lambda id as the enclosing list.
    PproductionRHSCons.childInheritedAttributes[0][silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;

          return context.inherited(Init.silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHS);
        }
      };
    
    
    // The tail list (child 1) also gets the unchanged id, so every element of one right-hand side
    // shares a single lambda id.
    PproductionRHSCons.childInheritedAttributes[1][silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;

          return context.inherited(Init.silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHS);
        }
      };
    
    // The tail gets the parent's index plus one. With index 0 at the top, e1 gets 0, e2 gets 1 and
    // e3 gets 2, so the index counts each parameter's position.
    PproductionRHSCons.childInheritedAttributes[1][silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;

          // The parent's value is cast to Integer and unboxed before adding, so this inherited
          // attribute must be supplied as an Integer.
          return ((java.lang.Integer)context.inherited(Init.silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHS)).intValue() + 1;
        }
      };
    
    
    // The head element takes the parent's index unchanged, so the first element of any list sits
    // at that list's own index.
    PproductionRHSCons.childInheritedAttributes[0][silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;

          return context.inherited(Init.silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHS);
        }
      };
    
    // fName is a generated name: the result of genInt as a string, then ":", then the name of
    // child 0. If genInt yields 42 and the name is x, fName is "42:x".
    PproductionRHSElem.localAttributes[silver_compiler_modification_lambda_fn_fName__ON__silver_compiler_definition_core_productionRHSElem] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

            // Both halves of the append are thunks, so genInt and the name lookup only run when
            // the string is actually forced.
            return new Isilver_core_Semigroup_String().getMember_append().invoke(/*new origin*/new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(/*new origin*/new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgenInt.invoke(/*new origin*/new OriginContext(context.getNode(), null)); }})}, null); } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(/*new origin*/new OriginContext(context.getNode(), null), new Object[]{new StringCatter(":"), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null); } })}, null);
          }
        };
    
    
    // The guard and the unconditional setBase follow the same pattern as the productionRHSCons
    // case above.
    if (PproductionRHSElem.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHSElem] == null)
      PproductionRHSElem.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHSElem] = new CAlambdaDefs(silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHSElem);((CollectionAttribute)PproductionRHSElem.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHSElem]).setBase(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

            // Returns a one-element list holding a lambdaParamDef. Its arguments are the grammar
            // name, the location taken from the term that child 2 was decorated from, fName, child
            // 2's typerep, and this element's inherited lambda id and parameter index.
            return Pcons.invoke(/*new origin*/new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PlambdaParamDef.invoke(/*new origin*/new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(/*new origin*/new OriginContext(context.getNode(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location(); }}), context.localAsIsLazy(Init.silver_compiler_modification_lambda_fn_fName__ON__silver_compiler_definition_core_productionRHSElem), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHSElem), context.contextInheritedLazy(Init.silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHSElem)); }}), ConsCell.nil);
          }
        });if (PproductionRHSElem.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHSElem] == null)
      PproductionRHSElem.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHSElem] = new CAlambdaBoundVars(silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHSElem);((CollectionAttribute)PproductionRHSElem.synthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHSElem]).setBase(new Lazy() {
          // Same guard and unconditional setBase pattern, for lambdaBoundVars on an element.
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

            // Returns a one-element list holding the name of child 0. Joined through the Cons and
            // Nil equations, this gives every bound name in source order.
            return Pcons.invoke(/*new origin*/new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil);
          }
        });
    
    // Registered after the core production equations above, following the same pattern: set up
    // equations, then register the singleton.
    PlambdaParamReference.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlambdaParamReference.prodleton);
    
    
      // A default for lambdaId, used for any ValueDclInfo whose production gives no equation of
      // its own. Demanding it there evaluates Perror with the message shown.
      NValueDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

            return Util.<Object>uncheckedCast(Perror.invoke(/*new origin*/new OriginContext(context.getNode(), null), new StringCatter("Should only be demanded on lambda params")));
          }
        };
      // lambdaParamIndex has the same error default as lambdaId.
      NValueDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

            return Util.<Object>uncheckedCast(Perror.invoke(/*new origin*/new OriginContext(context.getNode(), null), new StringCatter("Should only be demanded on lambda params")));
          }
        };
    
    
      // The lambdaParamDcl production is set up and registered last, after the ValueDclInfo
      // defaults are in place.
      PlambdaParamDcl.initProductionAttributeDefinitions();
      RTTIManager.registerProduction(PlambdaParamDcl.prodleton);
    }

  /**
   * Local-attribute counters for this grammar's productions, all starting at zero. Within this
   * class only the lambdap counter is advanced, by the sigDefs index below.
   */
  public static int count_local__ON__silver_compiler_modification_lambda_fn_lambda_c = 0;
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambdap = 0;
	
	
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamReference = 0;
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDcl = 0;
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDef = 0;
	/**
	 * Static fields initialize in textual order, so the counter above is 0 here. sigDefs therefore
	 * gets local index 0 on lambdap, and the counter becomes 1.
	 */
	public static final int silver_compiler_modification_lambda_fn_sigDefs__ON__silver_compiler_modification_lambda_fn_lambdap = count_local__ON__silver_compiler_modification_lambda_fn_lambdap++;
	/**
	 * Each index is the other grammar's counter value before it is incremented. This reserves a
	 * unique slot when this class loads.
	 */
	public static final int silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHS = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHS++;
	public static final int silver_compiler_modification_lambda_fn_lambdaDefs__ON__silver_compiler_definition_core_ProductionRHSElem = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHSElem++;
	/**
	 * This is the second increment of the same ProductionRHS synthesized-attribute counter in this
	 * class. If lambdaDefs got slot n, lambdaBoundVars gets n+1.
	 */
	public static final int silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHS = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHS++;
	public static final int silver_compiler_modification_lambda_fn_lambdaBoundVars__ON__silver_compiler_definition_core_ProductionRHSElem = silver.compiler.definition.core.Init.count_syn__ON__ProductionRHSElem++;
	/**
	 * Inherited slots come from separate inh counters, so these numbers can overlap with
	 * synthesized indices on the same nonterminal without clashing.
	 */
	public static final int silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHS = silver.compiler.definition.core.Init.count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_modification_lambda_fn_givenLambdaId__ON__silver_compiler_definition_core_ProductionRHSElem = silver.compiler.definition.core.Init.count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHS = silver.compiler.definition.core.Init.count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_modification_lambda_fn_givenLambdaParamIndex__ON__silver_compiler_definition_core_ProductionRHSElem = silver.compiler.definition.core.Init.count_inh__ON__ProductionRHSElem++;
	
	/**
	 * Reserves fName's slot in the local table of the core productionRHSElem production. That slot
	 * is the one filled by setupInheritedAttributes and initProductionAttributeDefinitions.
	 */
	public static final int silver_compiler_modification_lambda_fn_fName__ON__silver_compiler_definition_core_productionRHSElem = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_productionRHSElem++;
	/**
	 * Two consecutive synthesized slots are taken on ValueDclInfo: lambdaId first, then
	 * lambdaParamIndex.
	 */
	public static final int silver_compiler_modification_lambda_fn_lambdaId__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_modification_lambda_fn_lambdaParamIndex__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	/**
	 * A package-level DecoratedNode bound to TopNode.singleton.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
