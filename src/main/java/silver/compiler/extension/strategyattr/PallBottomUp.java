/*
 * Defines the allBottomUp production of StrategyExpr: a node with one strategy child s and the
 * annotations genName and location, whose behaviour comes entirely from forwarding to the
 * rec/choice/all tree built in evalForward. The attribute tables are static arrays shared by every
 * instance of the production. initProductionAttributeDefinitions fills the recVarName local, which
 * evalForward reads through context.localAsIsLazy for both the rec binder and the name reference
 * inside all. The Prodleton rebuilds nodes from reflected ASTs after checking result type, child
 * count and annotation names, while Factory and constructDirect build them from positional arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PallBottomUp extends NStrategyExpr {
	  /**
	   * Position of the child s; used with context.childUndecoratedLazy and
	   * context.childDecoratedLazy, and it must match case 0 in getChild and getChildLazy.
	   */
	  public static final int i_s = 0;
	  
	  
	  /**
	   * One entry per child, in the same order as the children, so its length agrees with
	   * getNumberOfChildren returning 1.
	   */
	  public static final String[] childTypes = { 
	    "silver:compiler:extension:strategyattr:StrategyExpr", 
	  };
	  
	  /**
	   * Size of every local-attribute table below; the only local filled in this code is
	   * recVarName, at an index also taken from Init.
	   */
	  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_allBottomUp;
	  public static final String[] occurs_local = new String[num_local_attrs];
	  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
	  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
	  /**
	   * Outer length 1 gives one slot per child; the static block sizes each slot by the
	   * nonterminal's attribute counts.
	   */
	  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	  public static final boolean[] localIsForward = new boolean[num_local_attrs];
	  
	  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	  /**
	   * A single -1 entry, one per child, aligned with childTypes.
	   */
	  public static final int[] childInhContextTypeVars = new int[] {
	    -1
	  };
	  
	  /**
	   * child_s starts as whatever the constructor was given, possibly an unevaluated thunk, and
	   * getChild_s replaces it with the demanded value.
	   */
	  public static final int[] localInhContextTypeVars = new int[num_local_attrs];private Object child_s;
	  
	  public static final RTTIManager.Prodleton<PallBottomUp> prodleton;
	  static {
	    {
	    // Sized by the inherited-attribute count of StrategyExpr, so any inherited attribute index
	    // of that nonterminal can be stored for child 0.
	    childInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_inh_attrs];
	    // The translation-attribute tables are indexed by synthesized-attribute index, so they use
	    // num_syn_attrs rather than num_inh_attrs.
	    childTransInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_syn_attrs][];
	    childTransDecSites[0] = new common.Lazy[NStrategyExpr.num_syn_attrs];
	    }prodleton = new Prodleton();
	  }
	  
	  public static final NodeFactory<NStrategyExpr> factory = new Factory();
	  
	  /**
	   * Primary constructor that the others delegate to; the annotations go to NStrategyExpr, and
	   * only the child is kept in this class.
	   */
	  public PallBottomUp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location)
	  { 
	    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location); 
	    
	    this.child_s = c_s;
	  }
	  
	  /**
	   * Shorter constructors fill in defaults: isUniqueInvocation becomes false and origin becomes
	   * null when omitted.
	   */
	  public PallBottomUp(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location)
	  { this(origin, false, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location); }
	  
	  public PallBottomUp(final boolean isUniqueInvocation, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location)
	  { this(null, isUniqueInvocation, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location); }
	  
	  public PallBottomUp(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location)
	  { this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location); }
	  
	  
	  /**
	   * Forces the child once and writes the result back into child_s, so later calls skip the
	   * thunk; the cast assumes the demanded value is a StrategyExpr.
	   */
	  public final NStrategyExpr getChild_s()
	  { child_s = common.Util.demand(child_s); return (NStrategyExpr) child_s; }
	  

	  
	  
	  @SuppressWarnings({"unchecked", "rawtypes"})
	  public Object getChild(final int index) {
	    switch(index) {
	      
	      case 0: return getChild_s();
	      
	      default: return null;
	    }
	  }
	  /**
	   * Unlike getChild, returns child_s as stored, without forcing it, so a pending thunk stays
	   * pending.
	   */
	  @SuppressWarnings({"unchecked", "rawtypes"})
	  public Object getChildLazy(final int index) {
	    switch(index) {
	      
	      case 0: return child_s;
	      
	      default: return null;
	    }
	  }
	  /**
	   * Only a default branch exists, so every index, including 0, yields null.
	   */
	  @Override
	  @SuppressWarnings({"unchecked", "rawtypes"})
	  public common.Lazy getChildDecSite(final int index) {
	    switch(index) {
	      
	      default: return null;
	    }
	  }
	  @Override
	  public final int getNumberOfChildren()
	  {
	    return 1;
	  }
	  
	  /**
	   * These getters are plain lookups into the static tables, shared by all instances; an index
	   * outside a table's length throws ArrayIndexOutOfBoundsException.
	   */
	  @Override
	  public common.Lazy getSynthesized(final int index)
	  { return synthesizedAttributes[index]; }
	  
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
	 * Rebuilds an undecorated copy from the child's undecorated lazy value and the same two
	 * annotations; the three-argument constructor leaves isUniqueInvocation false and origin null.
	 */
	@Override
	  public Node evalUndecorate(DecoratedNode context) {
	    return new PallBottomUp(
	        context.childUndecoratedLazy(i_s),
	        anno_silver_compiler_extension_strategyattr_genName,
	        anno_silver_core_location
	    );
	  }
	  
	  /**
	   * Always true, so decoration goes through evalForward for any attribute this production does
	   * not define itself.
	   */
	  @Override
	  public boolean hasForward() {
	    return true;
	  }
	  
	  /**
	   * Every part of the forward tree is wrapped in a thunk, so names and subtrees are computed
	   * only when the forwarded node demands them. genName is read from the undecorated term via
	   * PgetTermThatWasDecorated, not from this object's fields.
	   */
	  @Override
	  public Node evalForward(final DecoratedNode context) {
	      // rec(recVarName, choice(all(recVarName), s))
	      return new silver.compiler.extension.strategyattr.PrecComb(
	        false,
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            // Builds the binder name from the recVarName local; for genName "g" that local is
	            // "g_allBottomUp_rec".
	            return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_88_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp), new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 91, 10, 91, 27, 2527, 2544);
	          }}));
	          }}),
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            // The choice gets the all traversal as its first alternative and the undecorated
	            // child s as its second, which comes from context.childDecoratedLazy(i_s) through
	            // transformUndecorate.
	            return new silver.compiler.extension.strategyattr.Pchoice(
	        false,
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            // The all traversal takes a reference to the same recVarName as the rec binder, so
	            // the recursion is applied to each subterm.
	            return new silver.compiler.extension.strategyattr.PallTraversal(
	        false,
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            // The reference is built with makeQName from the recVarName local, the same local
	            // that makeName uses for the binder above.
	            return new silver.compiler.extension.strategyattr.PnameRef(
	        false,
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return silver.compiler.metatranslation.PmakeQName.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_88_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp), new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 91, 35, 91, 61, 2552, 2578);
	          }}));
	          }}),
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            // Name for the reference node: genName plus "_left_all_arg", e.g. "g" gives
	            // "g_left_all_arg".
	            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return ((AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	          }}), new common.StringCatter("_left_all_arg")}, null);
	          }}),
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 91, 35, 91, 61, 2552, 2578);
	          }}));
	          }}),
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            // Name for the all node: genName plus "_left", e.g. "g_left".
	            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return ((AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	          }}), new common.StringCatter("_left")}, null);
	          }}),
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 91, 31, 91, 62, 2548, 2579);
	          }}));
	          }}),
	        common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)),
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            // The choice node gets genName with an empty suffix, so its name equals genName.
	            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return ((AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	          }}), new common.StringCatter("")}, null);
	          }}),
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 91, 31, 91, 82, 2548, 2599);
	          }}));
	          }}),
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            // The rec node also gets genName unchanged; only the all node and its reference
	            // get suffixed names.
	            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return ((AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	          }}), new common.StringCatter("")}, null);
	          }}),
	        new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 91, 6, 91, 82, 2523, 2599);
	          }}));
	  }
	  
	  @Override
	  public common.Lazy getForwardInheritedAttributes(final int index) 
	  { return forwardInheritedAttributes[index]; }
	  
	  @Override
	  public common.Lazy getLocal(final int key) 
	  { return localAttributes[key]; }
	  
	  @Override
	  public common.Lazy getLocalDecSite(final int key) 
	  { return localDecSites[key]; }
	  
	  /**
	   * Answered from the shared localIsForward table; nothing in this code sets an entry, so each
	   * stays at Java's default false.
	   */
	  @Override
	  public boolean getLocalIsForward(final int key) 
	  { return localIsForward[key]; }
	  
	  /**
	   * Equals the length of every local table, so getNameOfLocalAttr and getLocal accept indices
	   * from 0 to num_local_attrs - 1.
	   */
	  @Override
	  public final int getNumberOfLocalAttrs()
	  {
	    return num_local_attrs;
	  }
	  
	  @Override
	  public final String getNameOfLocalAttr(final int index)
	  {
	    return occurs_local[index];
	  }
	  
	  @Override
	  public String getName() { 
	    
	    
	   return "silver:compiler:extension:strategyattr:allBottomUp"; 
	  }
	  
	  /**
	   * Checks that the forced child unifies with StrategyExpr and then always returns the
	   * StrategyExpr base type.
	   */
	  public final TypeRep getType() {
	    
	    
	    try {
	      // Calling getChild_s here forces the child, so computing the type also evaluates s.
	      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) {
	        throw new common.exceptions.SilverInternalError("Unification failed.");
	      }
	    } catch (common.exceptions.SilverException e) {
	      // Any SilverException from unification or from forcing the child is wrapped so the trace
	      // names child 's' of this production.
	      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:allBottomUp'", e);
	    }
	    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	  }

	  
	  
	  /**
	   * Fills only the recVarName slot of localAttributes; its index must match the one
	   * evalForward passes to context.localAsIsLazy.
	   */
	  static void initProductionAttributeDefinitions() {
	    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_88_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp] = new common.Lazy() {
	      @Override
	      public final Object eval(final DecoratedNode context) {
	        OriginContext originCtx = context.originCtx;
	        // recVarName is genName followed by "_allBottomUp_rec"; with genName "g" it evaluates
	        // to "g_allBottomUp_rec".
	        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk(
	        new common.Thunk.Evaluable() {
	          public final Object eval(){
	            return ((AgenName) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	          }}), new common.StringCatter("_allBottomUp_rec")}, null);
	      }
	    };
	    
	  }
	
	  
	  
	  /**
	   * Runtime descriptor for the production: reflective reconstruction, direct construction and
	   * metadata such as child and annotation counts.
	   */
	  public static final class Prodleton extends RTTIManager.Prodleton<PallBottomUp> {
	    
	    public Prodleton(){
	      super();
	    }
	    
	    /**
	     * Validates in order the result type, the child count and the annotation names, then
	     * reifies the child and each annotation and builds the node with isUniqueInvocation false.
	     */
	    @Override
	    public PallBottomUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	      // The names and ASTs arrays must be parallel, since each annotation AST is looked up by
	      // the index of its name.
	      assert annotationNames.length == annotationASTs.length;
	    
	      
	      // Fixed annotation positions, valid because the name check below demands exactly this
	      // order.
	      final int ia_silver_compiler_extension_strategyattr_genName = 0, ia_silver_core_location = 1;
	      
	      // ensure return type fits
	      {
	        // Fails unless the requested type unifies with StrategyExpr, e.g. asking for a String
	        // from this AST throws SilverError.
	        final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	        if (!TypeRep.unify(resultType, givenType)) {
	          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:allBottomUp AST.");
	        }
	      }
	      
	      {
	        // check child counts
	        if (childASTs.length != 1)
	            throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:allBottomUp expected 1 child(ren), but got " + childASTs.length + ".");
	      
	        // check that we have the right annotations.
	        final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
	        // Arrays.equals is order-sensitive, so the names must be exactly genName then
	        // location; a missing, extra or swapped name is rejected.
	        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
	          throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:allBottomUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	      }
	      
	      int counter;
	      Object c_s = null;
	      Object a_silver_compiler_extension_strategyattr_genName, a_silver_core_location;
	      
	      
	      counter = 0;
	      try {
	        // The single child is reified as a StrategyExpr using the given rules.
	        c_s = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[counter]);
	      } catch (common.exceptions.SilverException e) {
	        // A failed child is reported with the production name, child name "s", child count 1
	        // and its index.
	        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:allBottomUp", "s", 1, counter, e);
	      }
	      counter++;
	      
	      counter = 0;
	      
	      counter++;
	      
	      
	      counter = 0;
	      try {
	        // genName is reified as a String from annotation position 0.
	        a_silver_compiler_extension_strategyattr_genName = (Object) Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[counter]);
	      } catch (common.exceptions.SilverException e) {
	        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allBottomUp", "silver:compiler:extension:strategyattr:genName", e);
	      }
	      counter++;
	      
	      counter = ia_silver_core_location;
	      try {
	        // location is reified as a silver:core:Location from position 1.
	        a_silver_core_location = (Object) Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[counter]);
	      } catch (common.exceptions.SilverException e) {
	        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allBottomUp", "silver:core:location", e);
	      }
	      counter++;
	      
	      
	      
	      return new PallBottomUp(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	    }
	    
	    /**
	     * Takes values positionally with no length or type check: children[0] is s, annos[0] is
	     * genName and annos[1] is location, so a shorter array throws
	     * ArrayIndexOutOfBoundsException.
	     */
	    public PallBottomUp constructDirect(final Object[] children, final Object[] annos) {
	      int counter=0;
	      Object c_s = children[counter];
	      counter++;
	      
	      counter=0;
	      Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
	      counter++;
	      Object a_silver_core_location = annos[counter];
	      counter++;
	      
	      return new PallBottomUp(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	    }
	    
	    @Override
	    public String getName()
	    { 
	      
	      
	     return "silver:compiler:extension:strategyattr:allBottomUp"; 
	    }
	    
	    /**
	     * Links the production to the StrategyExpr nonterminal descriptor shared by all its
	     * productions.
	     */
	    @Override
	    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton()
	    { return NStrategyExpr.nonterminalton; }
	    
	    @Override
	    public String getTypeUnparse() { 
	      
	      
	     return "top::StrategyExpr ::= s::StrategyExpr "; 
	    }
	    
	    @Override
	    public int getChildCount()
	    {
	      return 1;
	    }
	    
	    /**
	     * Two annotations, matching the two names reify requires.
	     */
	    @Override
	    public int getAnnoCount()
	    {
	      return 2;
	    }
	    
	    public String[] getOccursInh() { return PallBottomUp.occurs_inh; }
	    
	    @Override
	    public String[] getChildTypes() { return PallBottomUp.childTypes; }
	    
	    @Override
	    public common.Lazy[][] getChildInheritedAttributes()
	    { return PallBottomUp.childInheritedAttributes; }
	  }
	  
	  @Override
	  public RTTIManager.Prodleton<PallBottomUp> getProdleton()
	  { return prodleton; }
	  
	  /**
	   * Curried-function view of the production, used where it is called as a function value.
	   */
	  public static final class Factory extends NodeFactory<NStrategyExpr>{
	    @Override
	    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	      // Same positional layout as constructDirect: one child, then genName and location;
	      // originCtx is not passed on.
	      return new PallBottomUp(children[0], annotations[0], annotations[1]);
	    }
	    
	    @Override
	    public final AppTypeRep getType() {
	      // Nested applications give the shape: one positional parameter with named annotations
	      // genName and location, applied to StrategyExpr, String and Location in turn, yielding
	      // StrategyExpr.
	      return new AppTypeRep(
	        new AppTypeRep(
	          new AppTypeRep(
	            new AppTypeRep(
	              new FunctionTypeRep(1, new String[]{"genName", "location"}), 
	              new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), 
	            new BaseTypeRep("String")), 
	          new BaseTypeRep("silver:core:Location")), 
	        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
	    }
	    
	    @Override
	    public final String toString() { return "silver:compiler:extension:strategyattr:allBottomUp"; }
	  }
	  

	  
	}
