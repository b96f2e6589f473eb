/*
 * Defines a childless, annotation-free OriginInfoType production whose one attribute equation sets
 * isBogus to false. Its equation and child tables are static and shared by every instance, and the
 * local tables are sized from a count held in Init. getSynthesized returns null for isBogus until
 * initProductionAttributeDefinitions has filled that slot. The constructors, the Factory and the
 * Prodleton all build nodes the same way, and none of them stores anything in the node beyond the
 * superclass's uniqueness flag. The production does not forward, so evalForward only throws.
 */
package silver.core;

public final class PsetFromParserOIT extends NOriginInfoType {
    public static final String[] childTypes = {
    };
    /**
     * Every local table below takes this length, so each is empty when the count is zero.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_core_setFromParserOIT;
    public static final String[] occurs_local = new String[num_local_attrs];
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NOriginInfoType.num_inh_attrs];
    /**
     * Indexed by NOriginInfoType's synthesized-attribute numbering.
     * initProductionAttributeDefinitions fills only the isBogus entry; all other entries remain
     * null.
     */
    public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NOriginInfoType.num_syn_attrs];
    /**
     * Empty because there are no children, so getChildInheritedAttributes fails with
     * ArrayIndexOutOfBoundsException for any key.
     */
    public static final common.Lazy[][] childInheritedAttributes = {
        };
    public static final common.Lazy[][][] childTransInheritedAttributes = {
    };
    public static final common.Lazy[][] childTransDecSites = {
    };
    public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
    public static final boolean[] localIsForward = new boolean[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
    public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
    public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
    public static final int[] childInhContextTypeVars = {
        };
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    
    /**
     * The origin parameter is not stored. Only isUniqueInvocation is forwarded to the superclass,
     * and the shorter overloads funnel into this constructor.
     */
    public PsetFromParserOIT(final NOriginInfo origin, final boolean isUniqueInvocation) {
      super(isUniqueInvocation);
      
      
    }
    public PsetFromParserOIT(final NOriginInfo origin) { this(origin, false); }
    public PsetFromParserOIT(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
    /**
     * Gives a null origin and a false isUniqueInvocation. reify, constructDirect and the Factory
     * all use this form.
     */
    public PsetFromParserOIT() { this(null); }

    
    /**
     * The only case is default, so every index, including out-of-range ones, returns null instead
     * of throwing.
     */
    public Object getChild(int i) {
      switch(i) {

        default: return null;
      }
    }
    /**
     * Same as getChild: with zero children there is nothing lazy to hand back, so every index
     * yields null.
     */
    public Object getChildLazy(int i) {
      switch(i) {

        default: return null;
      }
    }
    @Override
    public common.Lazy getChildDecSite(int i) {
      switch(i) {

        default: return null;
      }
    }
    @Override public final int getNumberOfChildren() { return 0; }
    @Override
    public common.Lazy getSynthesized(int index) { return synthesizedAttributes[index]; }
    @Override
    public common.Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
    @Override
    public common.Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
    @Override
    public common.Lazy[][] getLocalTransInheritedAttributes(int key) { return localTransInheritedAttributes[key]; }
    @Override
    public common.Lazy[][] getChildTransInheritedAttributes(int key) { return childTransInheritedAttributes[key]; }
    @Override
    public common.Lazy[] getLocalTransDecSites(int key) { return localTransDecSites[key]; }
    @Override
    public common.Lazy[] getChildTransDecSites(int key) { return childTransDecSites[key]; }
    @Override
    public common.Node evalUndecorate(common.DecoratedNode context) {
      return this;
    }
    
    @Override public boolean hasForward() { return false; }
    @Override
    public common.Node evalForward(final common.DecoratedNode context) {
      // Only reachable if a caller disregards hasForward being false, so it signals an internal
      // inconsistency.
      throw new common.exceptions.SilverInternalError("Production silver:core:setFromParserOIT erroneously claimed to forward");
    }
    public common.Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }

    public common.Lazy getLocal(int index) { return localAttributes[index];  }
    public common.Lazy getLocalDecSite(int idx) { return localDecSites[idx]; }
    public boolean getLocalIsForward(int idx) { return localIsForward[idx]; }
    @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
    @Override public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }
    
    @Override
    public String getName() {
      return "silver:core:setFromParserOIT";
    }
    @Override
    public final common.TypeRep getType() {
      return new common.BaseTypeRep("silver:core:OriginInfoType");
    }
    /**
     * Must run before isBogus is evaluated on any node of this production. Because the table is
     * static, one call covers all instances, past and future.
     */
    static void initProductionAttributeDefinitions()
    {
      synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new common.Lazy() {public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A fixed answer: this kind of origin is never marked bogus, whatever the context holds.
        return (Boolean)false;
      }};
    }

    public static final common.RTTIManager.Prodleton<PsetFromParserOIT> prodleton = new Prodleton();
    public static final class Prodleton extends common.RTTIManager.Prodleton<PsetFromParserOIT> {

      @Override
        public PsetFromParserOIT reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
        assert annotationNames.length == annotationASTs.length;
        common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginInfoType");
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:setFromParserOIT AST.");
        }
        if (childASTs.length != 0) throw new common.exceptions.SilverError("Production silver:core:setFromParserOIT expected 0 child(ren), but got " + childASTs.length + ".");
        String[] expectedAnnotationNames = new String[0];
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:core:setFromParserOIT expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
        
        
        PsetFromParserOIT topNode = new PsetFromParserOIT();
        return topNode;
      }

      @Override
        public PsetFromParserOIT constructDirect(Object[] children, Object[] annos) {
        int counter = 0;
        counter = 0;
        PsetFromParserOIT topNode = new PsetFromParserOIT();
        return topNode;
      }

      @Override
        public String getName() {
        return "silver:core:setFromParserOIT";
      }
      @Override
        public common.RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
        return NOriginInfoType.nonterminalton;
      }

      
      @Override
      public String getTypeUnparse() { return "top::OriginInfoType ::= ";
      }
      @Override
      public int getChildCount() { return 0; }
      @Override
      public int getAnnoCount() { return 0; }
      public String[] getOccursInh() { return occurs_inh; }
      @Override
      public String[] getChildTypes() { return childTypes; }
      @Override
        public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
      
    }
    @Override
    public common.RTTIManager.Prodleton<PsetFromParserOIT> getProdleton() { return prodleton; }
    
    public static final common.NodeFactory<NOriginInfoType> factory = new Factory();
    public static final class Factory extends common.NodeFactory<NOriginInfoType> {
      @Override
      public final NOriginInfoType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
        PsetFromParserOIT result = new PsetFromParserOIT();
        
        
        return result;
      }
      @Override
      public final common.AppTypeRep getType() {
        // Describes a function with zero positional parameters and no named ones that yields
        // OriginInfoType.
        return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:core:OriginInfoType"));
      }
      @Override
      public final String toString() {
        return "silver:core:setFromParserOIT";
      }
    }
  }
