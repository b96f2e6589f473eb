/*
 * Defines a childless, annotation-free OriginInfoType production whose one attribute equation
 * makes isBogus true. Its equation and child tables are static arrays that every instance shares,
 * and the local tables are sized from a count held in Init. initProductionAttributeDefinitions
 * must run before getSynthesized is asked for isBogus, because until then that slot holds null.
 * Nodes come from the public constructors, the Factory's invoke, and the Prodleton's reify or
 * constructDirect; each of these returns a fresh default instance. hasForward is false, so
 * evalForward exists only to fail.
 */
package silver.core;

public final class PsetFromParserActionOIT extends NOriginInfoType {
    public static final String[] childTypes = {
    };
    /**
     * Every local table below is sized from this count, so all of them have exactly this length.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_core_setFromParserActionOIT;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Indexed by NOriginInfoType's inherited-attribute numbering and static, so any entry set here
     * applies to all nodes of this production.
     */
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NOriginInfoType.num_inh_attrs];
    /**
     * Indexed by NOriginInfoType's synthesized-attribute numbering. Only the isBogus slot is ever
     * filled, by initProductionAttributeDefinitions; every other slot stays null.
     */
    public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NOriginInfoType.num_syn_attrs];
    /**
     * Empty because the production has no children, so getChildInheritedAttributes throws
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
     * Only isUniqueInvocation reaches the superclass and the origin argument is not kept, so the
     * overloads below differ only in the flag they pass.
     */
    public PsetFromParserActionOIT(final NOriginInfo origin, final boolean isUniqueInvocation) {
      super(isUniqueInvocation);
      
      
    }
    public PsetFromParserActionOIT(final NOriginInfo origin) { this(origin, false); }
    public PsetFromParserActionOIT(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
    /**
     * The form used by reify, constructDirect and the Factory: a null origin and a false
     * isUniqueInvocation, reached through the one-argument constructor.
     */
    public PsetFromParserActionOIT() { this(null); }

    
    /**
     * The switch has only its default branch, so every index, negative ones included, yields null
     * rather than throwing.
     */
    public Object getChild(int i) {
      switch(i) {

        default: return null;
      }
    }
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
      // Reached only when a caller ignores hasForward returning false, so it reports an internal
      // inconsistency instead of producing a forward.
      throw new common.exceptions.SilverInternalError("Production silver:core:setFromParserActionOIT erroneously claimed to forward");
    }
    public common.Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }

    public common.Lazy getLocal(int index) { return localAttributes[index];  }
    public common.Lazy getLocalDecSite(int idx) { return localDecSites[idx]; }
    public boolean getLocalIsForward(int idx) { return localIsForward[idx]; }
    @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
    @Override public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }
    
    @Override
    public String getName() {
      return "silver:core:setFromParserActionOIT";
    }
    @Override
    public final common.TypeRep getType() {
      return new common.BaseTypeRep("silver:core:OriginInfoType");
    }
    /**
     * Call this once before isBogus is demanded from any node of this production. It writes into
     * the shared static table, so the equation then holds for every instance, including ones built
     * earlier.
     */
    static void initProductionAttributeDefinitions()
    {
      synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new common.Lazy() {public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A constant answer: origins of this kind are reported as bogus whatever the decoration
        // context holds.
        return (Boolean)true;
      }};
    }

    public static final common.RTTIManager.Prodleton<PsetFromParserActionOIT> prodleton = new Prodleton();
    public static final class Prodleton extends common.RTTIManager.Prodleton<PsetFromParserActionOIT> {

      @Override
        public PsetFromParserActionOIT reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
        assert annotationNames.length == annotationASTs.length;
        common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginInfoType");
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:setFromParserActionOIT AST.");
        }
        if (childASTs.length != 0) throw new common.exceptions.SilverError("Production silver:core:setFromParserActionOIT expected 0 child(ren), but got " + childASTs.length + ".");
        String[] expectedAnnotationNames = new String[0];
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:core:setFromParserActionOIT expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
        
        
        PsetFromParserActionOIT topNode = new PsetFromParserActionOIT();
        return topNode;
      }

      @Override
        public PsetFromParserActionOIT constructDirect(Object[] children, Object[] annos) {
        int counter = 0;
        counter = 0;
        PsetFromParserActionOIT topNode = new PsetFromParserActionOIT();
        return topNode;
      }

      @Override
        public String getName() {
        return "silver:core:setFromParserActionOIT";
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
    public common.RTTIManager.Prodleton<PsetFromParserActionOIT> getProdleton() { return prodleton; }
    
    public static final common.NodeFactory<NOriginInfoType> factory = new Factory();
    public static final class Factory extends common.NodeFactory<NOriginInfoType> {
      @Override
      public final NOriginInfoType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
        PsetFromParserActionOIT result = new PsetFromParserActionOIT();
        
        
        return result;
      }
      @Override
      public final common.AppTypeRep getType() {
        // FunctionTypeRep(0, new String[0]) describes a function with zero positional parameters
        // and no named ones, whose result is OriginInfoType.
        return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:core:OriginInfoType"));
      }
      @Override
      public final String toString() {
        return "silver:core:setFromParserActionOIT";
      }
    }
  }
