/*
 * Defines the StrategyQName node for the syntax shown by getTypeUnparse, a '$strategyQName' token,
 * braces and an embedded Expr, and turns it into an antiquoted qName node from the
 * silverconstruction extension. The four children are held lazily and forced by the typed getters,
 * which cache what they force. Static per-production tables, indexed by child position or
 * attribute index, are shared by every instance and filled in by
 * initProductionAttributeDefinitions. The Prodleton and Factory classes build instances from
 * reflected ASTs or plain arrays in the same child order of antiquote, lcurly, e, rcurly, followed
 * by the location annotation. The production never forwards.
 */
package silver.compiler.extension.strategyattr.construction;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.extension.silverconstruction.TAntiquote_qName_t;
import silver.compiler.extension.strategyattr.NStrategyQName;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

/**
 * Child slots hold either a ready value or something the runtime must force, such as the Thunk
 * objects passed in by the ast attribute below, so every read goes through a getter or through the
 * lazy accessors of a DecoratedNode.
 */
public final class Pantiquote_strategyQName extends NStrategyQName {
    /**
     * Child positions match the constructor argument order and the getChild switch: despite its
     * name, _G_3 is the first child, the antiquote token, and _G_0 is the last, the closing brace.
     */
    public static final int i__G_3 = 0;

    public static final int i__G_2 = 1;

    public static final int i_e = 2;

    public static final int i__G_0 = 3;

    /**
     * Only position 2, the Expr child, carries a nonterminal type name; the three token positions
     * hold null.
     */
    public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr", null };

    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_construction_antiquote_strategyQName;

    public static final String[] occurs_local = new String[num_local_attrs];

    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

    /**
     * Sized for all four children, but only the Expr slot receives an inherited-attribute array,
     * so getChildInheritedAttributes returns null for keys 0, 1 and 3.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
    static {
        childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
    };

    /**
     * As with the inherited table, only the Expr child gets a row, sized by the number of
     * attributes that NExpr synthesizes.
     */
    public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
    static {
        childTransInheritedAttributes[i_e] = new Lazy[NExpr.num_syn_attrs][];
    };

    public static final Lazy[][] childTransDecSites = new Lazy[4][];
    static {
        childTransDecSites[i_e] = new Lazy[NExpr.num_syn_attrs];
    };

    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

    public static final boolean[] localIsForward = new boolean[num_local_attrs];

    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

    /**
     * One entry per child; every child uses -1.
     */
    public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };

    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    private Object child_antiquote;
    private Object child_lcurly;
    private Object child_e;
    private Object child_rcurly;

    /**
     * Each of the other constructors ends here; callers that omit the origin pass null, and
     * callers that omit isUniqueInvocation pass false.
     */
    public Pantiquote_strategyQName(final NOriginInfo origin, final boolean isUniqueInvocation, final Object antiquote, final Object lcurly, final Object e, final Object rcurly, final Object location) {
        super(isUniqueInvocation, location);
        this.child_antiquote = antiquote;
        this.child_lcurly = lcurly;
        this.child_e = e;
        this.child_rcurly = rcurly;
    }

    public Pantiquote_strategyQName(final NOriginInfo origin, final Object antiquote, final Object lcurly, final Object e, final Object rcurly, final Object location) {
        this(origin, false, antiquote, lcurly, e, rcurly, location);
    }

    public Pantiquote_strategyQName(final boolean isUniqueInvocation, final Object antiquote, final Object lcurly, final Object e, final Object rcurly, final Object location) {
        this(null, isUniqueInvocation, antiquote, lcurly, e, rcurly, location);
    }

    public Pantiquote_strategyQName(final Object antiquote, final Object lcurly, final Object e, final Object rcurly, final Object location) {
        this(null, antiquote, lcurly, e, rcurly, location);
    }

    /**
     * Forces the stored child and writes the result back into the field, so later calls return the
     * cached token without forcing it again; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    public final TAntiquoteStrategyQName_t getChild__G_3() {
        final TAntiquoteStrategyQName_t result = (TAntiquoteStrategyQName_t)common.Util.demand(child_antiquote);
        child_antiquote = result;
        return result;
    }

    public final TLCurly_t getChild__G_2() {
        final TLCurly_t result = (TLCurly_t)common.Util.demand(child_lcurly);
        child_lcurly = result;
        return result;
    }

    public final NExpr getChild_e() {
        final NExpr result = (NExpr)common.Util.demand(child_e);
        child_e = result;
        return result;
    }

    public final TRCurly_t getChild__G_0() {
        final TRCurly_t result = (TRCurly_t)common.Util.demand(child_rcurly);
        child_rcurly = result;
        return result;
    }

    /**
     * Indexes follow the i_ constants, and an index outside 0 to 3 gives null rather than an
     * exception.
     */
    @Override
    public Object getChild(final int index) {
        switch (index) {
        case 0: return this.getChild__G_3();
        case 1: return this.getChild__G_2();
        case 2: return this.getChild_e();
        case 3: return this.getChild__G_0();
        default: return null;
        }
    }

    /**
     * Returns the stored slot without forcing it, so the caller may receive an unevaluated thunk
     * instead of a node or token.
     */
    @Override
    public Object getChildLazy(final int index) {
        switch (index) {
        case 0: return child_antiquote;
        case 1: return child_lcurly;
        case 2: return child_e;
        case 3: return child_rcurly;
        default: return null;
        }
    }

    /**
     * No child has a decoration site here, so every index yields null.
     */
    @Override
    public common.Lazy getChildDecSite(final int index) {
        switch (index) {
        default: return null;
        }
    }

    @Override
    public final int getNumberOfChildren() {
        return 4;
    }

    @Override
    public common.Lazy getSynthesized(final int index) {
        return synthesizedAttributes[index];
    }

    @Override
    public common.Lazy[] getLocalInheritedAttributes(final int key) {
        return localInheritedAttributes[key];
    }

    @Override
    public common.Lazy[] getChildInheritedAttributes(final int key) {
        return childInheritedAttributes[key];
    }

    @Override
    public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
        return localTransInheritedAttributes[key];
    }

    @Override
    public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
        return childTransInheritedAttributes[key];
    }

    @Override
    public common.Lazy[] getLocalTransDecSites(final int key) {
        return localTransDecSites[key];
    }

    @Override
    public common.Lazy[] getChildTransDecSites(final int key) {
        return childTransDecSites[key];
    }

    /**
     * Rebuilds an undecorated copy. The three token children are reused as stored, the Expr child
     * is replaced by its undecorated form taken from the decoration context, and the location
     * annotation is carried over unchanged.
     */
    @Override
    public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new Pantiquote_strategyQName(
              child_antiquote,
              child_lcurly,
              context.childUndecoratedLazy(i_e),
              child_rcurly,
              anno_silver_core_location);
    }

    @Override
    public boolean hasForward() {
        return false;
    }

    /**
     * hasForward returns false, so reaching this method means a caller ignored that answer; it
     * always throws instead of returning a node.
     */
    @Override
    public common.Node evalForward(final common.DecoratedNode context) {
        throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:construction:antiquote_strategyQName erroneously claimed to forward");
    }

    @Override
    public common.Lazy getForwardInheritedAttributes(final int index) {
        return forwardInheritedAttributes[index];
    }

    @Override
    public common.Lazy getLocal(final int key) {
        return localAttributes[key];
    }

    @Override
    public common.Lazy getLocalDecSite(final int key) {
        return localDecSites[key];
    }

    @Override
    public boolean getLocalIsForward(final int key) {
        return localIsForward[key];
    }

    @Override
    public final int getNumberOfLocalAttrs() { return num_local_attrs; }

    @Override
    public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

    @Override
    public String getName() {
        return "silver:compiler:extension:strategyattr:construction:antiquote_strategyQName";
    }

    /**
     * Forces all four children through their getters and checks each runtime type against its
     * declared type, in child order. The first mismatch, or any SilverException raised while
     * forcing, is wrapped in a TraceException naming that child, so a bad Expr child reports 'e'.
     * The StrategyQName type is returned only when all four checks pass.
     */
    @Override
    public final common.TypeRep getType() {
        try {
          if (!(common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyQName_t"), common.Reflection.getType(this.getChild__G_3())))) throw new common.exceptions.SilverInternalError("Unification failed.");
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:construction:antiquote_strategyQName'", e);
        }
        try {
          if (!(common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2())))) throw new common.exceptions.SilverInternalError("Unification failed.");
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:construction:antiquote_strategyQName'", e);
        }
        try {
          if (!(common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e())))) throw new common.exceptions.SilverInternalError("Unification failed.");
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:construction:antiquote_strategyQName'", e);
        }
        try {
          if (!(common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0())))) throw new common.exceptions.SilverInternalError("Unification failed.");
        } catch (common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:construction:antiquote_strategyQName'", e);
        }
        return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
    }

    /**
     * Must run before any decorated node of this production is asked for its ast attribute; until
     * then that slot of the shared synthesizedAttributes table is null.
     */
    static void initProductionAttributeDefinitions() {
    // The ast attribute translates this node into the silverconstruction antiquote_qName
    // production. The braces pass through as-is, and the embedded Expr is decorated first and then
    // undecorated through transformUndecorate, so the result holds a plain Expr term.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName] = new Lazy() {
        @Override public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
        // The false argument is the isUniqueInvocation flag, and the first child is a thunk, so
        // the replacement antiquote token is built only if something demands it.
        return new silver.compiler.extension.silverconstruction.Pantiquote_qName(false, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            // The new token gets the fixed lexeme "$qName" and a bogus location, because no source
            // text exists for it.
            return new TAntiquote_qName_t(new StringCatter("$qName"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
          }
        })), context.childAsIsLazy(i__G_2), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), context.childAsIsLazy(i__G_0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            // The location annotation is read lazily from the term that was decorated, so the new
            // node carries the source location of the original '$strategyQName' construct.
            @Override public final Object eval() {
              return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
          }));
        }
      };
    }

    public static final class Prodleton extends common.RTTIManager.Prodleton<Pantiquote_strategyQName> {
        @Override
        public Pantiquote_strategyQName reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
            // This assert runs only when assertions are enabled; without it, mismatched arrays
            // would surface later as an index error or a wrong annotation.
            assert(annotationNames.length == annotationASTs.length);
            
            // The location annotation is expected at index 0 of annotationASTs, which the exact
            // name check below guarantees.
            int ia_silver_core_location = (0);
            
            final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
            // Unification may bind type variables in resultType; a request for any type other than
            // StrategyQName fails here, before any child is examined.
            if (!common.TypeRep.unify(resultType, givenType))
              throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:construction:antiquote_strategyQName AST.");
            
            // For example, an AST with 3 children fails with "expected 4 child(ren), but got 3."
            // before any child is reified.
            if (childASTs.length != 4) throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:antiquote_strategyQName expected 4 child(ren), but got " + childASTs.length + ".");
            final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
            // Arrays.equals demands the same length and order, so an AST with no annotations, or
            // with an extra one, is rejected.
            if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:antiquote_strategyQName expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
            
            
            Object child0 = null;
            try {
              child0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyQName_t"), childASTs[0]);
            } catch (common.exceptions.SilverException e) {
              // The trace exception records the child name, the total of 4 and the failing
              // position, so an error in the first child reports _G_3 at index 0.
              throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "_G_3",  4, 0, e);
            }
            
            Object child1 = null;
            try {
              child1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
            } catch (common.exceptions.SilverException e) {
              throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "_G_2",  4, 1, e);
            }
            
            Object child2 = null;
            try {
              child2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
            } catch (common.exceptions.SilverException e) {
              throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "e",  4, 2, e);
            }
            
            Object child3 = null;
            try {
              child3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
            } catch (common.exceptions.SilverException e) {
              throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "_G_0",  4, 3, e);
            }
            
            
            
            
            Object anno_silver_core_location = null;
            try {
              anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
            } catch (common.exceptions.SilverException e) {
              throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "silver:core:location", e);
            }
            
            
            
            
            
            
            // Uses the short constructor, so the node gets a null origin and isUniqueInvocation
            // set to false.
            return new Pantiquote_strategyQName(child0, child1, child2, child3, anno_silver_core_location);
        }
        
        @Override
        public Pantiquote_strategyQName constructDirect(final Object[] children, final Object[] annos) {
            
            int counter = 0;
            final Object child0 = children[counter];
            counter++;
            final Object child1 = children[counter];
            counter++;
            final Object child2 = children[counter];
            counter++;
            final Object child3 = children[counter];
            counter++;
            counter = 0;
            final Object anno_silver_core_location = annos[counter];
            counter++;
            
            
            return new Pantiquote_strategyQName(child0, child1, child2, child3, anno_silver_core_location);
        }
        
        @Override
        public String getName() { return "silver:compiler:extension:strategyattr:construction:antiquote_strategyQName"; }
        
        @Override
        public common.RTTIManager.Nonterminalton<NStrategyQName> getNonterminalton() { return NStrategyQName.nonterminalton; }
        
        @Override
        public String getTypeUnparse() {
          return "top::StrategyQName ::= '$strategyQName' '{' e::Expr '}' ";
        }
        
        @Override
        public int getChildCount() { return 4; }
        
        @Override
        public int getAnnoCount() { return 1; }
        
        public String[] getOccursInh() {
          return Pantiquote_strategyQName.occurs_inh;
        }
        
        @Override
        public String[] getChildTypes() {
          return Pantiquote_strategyQName.childTypes;
        }
        
        @Override
        public common.Lazy[][] getChildInheritedAttributes() {
          return Pantiquote_strategyQName.childInheritedAttributes;
        }
        
    }
    
    @Override
    public common.RTTIManager.Prodleton<Pantiquote_strategyQName> getProdleton() {
        return prodleton;
    }
    
    /**
     * A single shared Prodleton serves every instance, and getProdleton returns this same object.
     */
    public static final common.RTTIManager.Prodleton<Pantiquote_strategyQName> prodleton = new Prodleton();
    
    public static final common.NodeFactory<NStrategyQName> factory = new Factory();

    public static final class Factory extends common.NodeFactory<NStrategyQName> {
        @Override
        public final NStrategyQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new Pantiquote_strategyQName(children[0], children[1], children[2], children[3], annotations[0]);
        }
    
        /**
         * Builds the constructor's type in curried form: a four-argument function type with one
         * named annotation, location, applied in turn to the four child types and Location, ending
         * in the StrategyQName result. The annotation name list must stay in step with the
         * annotation order that reify and invoke use.
         */
        @Override
        public final common.AppTypeRep getType() {
          final common.FunctionTypeRep fnt = new common.FunctionTypeRep(4, new String[]{"location"} );
          common.TypeRep resultType = new common.AppTypeRep(fnt, new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyQName_t"));
          resultType = new common.AppTypeRep(resultType, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"));
          resultType = new common.AppTypeRep(resultType, new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
          resultType = new common.AppTypeRep(resultType, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"));
          resultType = new common.AppTypeRep(resultType, new common.BaseTypeRep("silver:core:Location"));
          return new common.AppTypeRep(resultType, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"));
        }
    
        @Override
        public final String toString() {
          return "silver:compiler:extension:strategyattr:construction:antiquote_strategyQName";
        }
    }
    
}
