/*
 * Wraps a TermPrecList child as a TermPrecs node with a location annotation. Unlike the
 * single-name list, this production does not forward, so hasForward returns false and evalForward
 * only throws. Its one equation, installed by initProductionAttributeDefinitions into the shared
 * synthesizedAttributes table, builds unparse by surrounding the child's unparse with braces.
 * Prodleton reconstructs nodes from reflected ASTs after validating type, child count and
 * annotations, and Factory builds them from positional arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PtermPrecs extends NTermPrecs {
  /**
   * Index of the only child; getChild, getChildLazy, evalUndecorate, the unparse equation and
   * Factory.invoke all use it.
   */
  public static final int i_terms = 0;

  public static final String[] childTypes =
      {"silver:compiler:modification:copper:TermPrecList"};

  /**
   * Per-production local count from Init; it sizes every local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termPrecs;

  public static final String[] occurs_local = new String[PtermPrecs.num_local_attrs];

  // Forward inherited attributes
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  // Synthesized attributes
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  // Occurs-On information for child attributes and forward inheriteds

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  /**
   * Slot 0 is for child terms and is filled in the static block.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  static {

    // The child is a TermPrecList, so its inherited and translation tables are sized by
    // NTermPrecList's attribute counts. Those counts must match the indexes used when decorating
    // the child.
    childInheritedAttributes[0] = new Lazy[NTermPrecList.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NTermPrecList.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NTermPrecList.num_syn_attrs];
        }

  // Occurs-On information for local attributes and inherited attributes on local
  public static final Lazy[] localAttributes = new Lazy[PtermPrecs.num_local_attrs];

  /**
   * Local tables are allocated empty, shared by all instances, and indexed directly by the
   * getLocal* accessors.
   */
  public static final Lazy[] localDecSites = new Lazy[PtermPrecs.num_local_attrs];

  public static final boolean[] localIsForward = new boolean[PtermPrecs.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[PtermPrecs.num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PtermPrecs.num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[PtermPrecs.num_local_attrs][];

  // Context information for child attributes
  public static final int[] childInhContextTypeVars = {-1};

  // Context information for local attributes
  public static final int[] localInhContextTypeVars = new int[PtermPrecs.num_local_attrs];

  /**
   * Either an unevaluated thunk or the NTermPrecList cached by getChild_terms after the first
   * demand.
   */
  private Object child_terms;

  /**
   * Origin is accepted but only isUniqueInvocation and the location are handed to NTermPrecs, and
   * the child is kept unevaluated.
   */
  public PtermPrecs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_terms, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_terms = c_terms;
  }

  /**
   * Overloads default isUniqueInvocation to false and origin to null.
   */
  public PtermPrecs(final NOriginInfo origin, final Object c_terms, final Object a_silver_core_location) {
    this(origin, false, c_terms, a_silver_core_location);
  }

  public PtermPrecs(final boolean isUniqueInvocation, final Object c_terms, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_terms, a_silver_core_location);
  }

  public PtermPrecs(final Object c_terms, final Object a_silver_core_location) {
    this(null, c_terms, a_silver_core_location);
  }

  /**
   * Demands the child once and stores the result back, so repeated calls return the cached list. A
   * value that is not an NTermPrecList causes a ClassCastException.
   */
  public final NTermPrecList getChild_terms() {
    final NTermPrecList result = (NTermPrecList) Util.demand(this.child_terms);
    this.child_terms = result;
    return result;
  }

  /**
   * Index 0 yields the forced child; any other index yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_terms: return this.getChild_terms();
    default: return null;
    }
    }

  /**
   * Same lookup as getChild but without forcing the stored value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_terms: return this.child_terms;
    default: return null;
    }
    }

  /**
   * No child decoration site is defined, so the result is null for every index.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated node from the context's undecorated child and this node's location.
    return new PtermPrecs(context.childUndecoratedLazy(i_terms), this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // This production defines unparse directly instead of forwarding, so evalForward must not be
    // reached.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new SilverInternalError("Production silver:compiler:modification:copper:termPrecs erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PtermPrecs.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PtermPrecs.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:copper:termPrecs";
  }

  /**
   * Forces the child and requires its runtime type to unify with TermPrecList. Any SilverException
   * raised during the check is rewrapped with a message naming child terms.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), Reflection.getType(this.getChild_terms()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:termPrecs'", e);
    }

    return new BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
  }

  /**
   * Installs the unparse equation into the static table at the TermPrecs unparse index; instances
   * read it through getSynthesized.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs]= new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Concatenates "{", the decorated child's unparse and "}", nesting the closing brace in
        // the inner StringCatter. For example, a child unparse of x gives {x}. The cast fails if
        // the child's unparse is not a StringCatter.
        return new StringCatter(new StringCatter("{"), new StringCatter((StringCatter)context.childDecorated(i_terms).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecList), new StringCatter("}")));
      }
    };
  }

  /**
   * Reflective constructor for TermPrecs, exposed through the prodleton field.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtermPrecs> {
    @Override
    public PtermPrecs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      int ia_silver_core_location = 0;

      // The requested result type must unify with TermPrecs, otherwise reification stops before
      // touching the children.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termPrecs AST.");
      }

      // Exactly one child AST is accepted, matching the single terms child.
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:modification:copper:termPrecs expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // Only the single name silver:core:location passes Arrays.equals, which makes
      // annotationASTs[0] the location below.
      final String[] expectedAnnotationNames = {
        "silver:core:location"    };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:copper:termPrecs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_terms = null;
      try {
        // The child is reified as a TermPrecList, and failures are rewrapped so that the trace
        // names production termPrecs and child terms.
        c_terms = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:termPrecs", "terms", 1, 0, e);
      }

            Object a_silver_core_location = null;
      try {
        a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termPrecs", "silver:core:location", e);
      }

      return new PtermPrecs(c_terms, a_silver_core_location);
    }

    /**
     * Positional construction with no validation; the counter restarts at 0 for the annotation
     * array.
     */
    @Override
    public PtermPrecs constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;

      final Object c_terms = children[counter];
      counter++;

            counter = 0;

      final Object a_silver_core_location = annos[counter];
      counter++;

            return new PtermPrecs(c_terms, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:copper:termPrecs";
    }

    @Override
    public RTTIManager.Nonterminalton<NTermPrecs> getNonterminalton() {
      return NTermPrecs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text: one TermPrecList child producing TermPrecs.
      return "top::TermPrecs ::= terms::TermPrecList ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return PtermPrecs.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PtermPrecs.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PtermPrecs.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PtermPrecs> getProdleton() {
    return prodleton;
  }

  /**
   * Shared prodleton returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PtermPrecs> prodleton = new Prodleton();

  public static final NodeFactory<NTermPrecs> factory = new Factory();

  public static final class Factory extends NodeFactory<NTermPrecs> {
    @Override
    public final NTermPrecs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the child at i_terms and the location at annotation index 0; originCtx is ignored.
      return new PtermPrecs(children[i_terms], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: the TermPrecList argument, then the named location of type Location,
      // yielding TermPrecs.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:copper:TermPrecList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:TermPrecs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:copper:termPrecs";
    }

  }
}
