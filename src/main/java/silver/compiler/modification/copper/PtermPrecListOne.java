/*
 * Models a one-element term precedence list whose single child is a QName and which carries a
 * location annotation. The node holds no equations of its own, because
 * initProductionAttributeDefinitions is empty here. evalForward rewrites it into a PtermPrecList
 * holding the same name, an empty PtermPrecListNull tail and a location, and attribute queries can
 * fall through to that forward. The static Lazy tables are shared by every instance and indexed by
 * attribute numbers from Init and NQName. Prodleton rebuilds instances from reflected ASTs after
 * checking their shape, and Factory builds them from positional argument arrays.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NQName;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

@SuppressWarnings("unused")
public final class PtermPrecListOne extends NTermPrecList {
  /**
   * Index of the only child. getChild, getChildLazy, evalUndecorate, evalForward and
   * Factory.invoke all address the QName through it.
   */
  public static final int i_t = 0;

  public static final String[] childTypes =
      {"silver:compiler:definition:core:QName"};

  /**
   * Taken from Init so that every per-local table below has exactly one slot per local number that
   * Init assigns to this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termPrecListOne;

  public static final String[] occurs_local = new String[PtermPrecListOne.num_local_attrs];

  // Forward inherited attributes
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  // Synthesized attributes
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  // Occurs-On information for child attributes and forward inheriteds

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  /**
   * Slot 0 belongs to child t, and the static block gives it one entry per QName synthesized
   * attribute.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  static {

    // Child 0 is a QName, so its tables are sized by NQName's inherited and synthesized counts.
    // Sizing them by another nonterminal's counts would misalign attribute indexes.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
        }

  // Occurs-On information for local attributes and inherited attributes on local
  public static final Lazy[] localAttributes = new Lazy[PtermPrecListOne.num_local_attrs];

  /**
   * Like the other local tables, these arrays are allocated empty and shared across all instances,
   * and the getLocal* methods index them directly by local key.
   */
  public static final Lazy[] localDecSites = new Lazy[PtermPrecListOne.num_local_attrs];

  public static final boolean[] localIsForward = new boolean[PtermPrecListOne.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[PtermPrecListOne.num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PtermPrecListOne.num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[PtermPrecListOne.num_local_attrs][];

  // Context information for child attributes
  public static final int[] childInhContextTypeVars = {-1};

  // Context information for local attributes
  public static final int[] localInhContextTypeVars = new int[PtermPrecListOne.num_local_attrs];

  /**
   * Holds either the value passed in, which may be an unevaluated thunk, or the NQName that
   * getChild_t demanded and cached.
   */
  private Object child_t;

  /**
   * Only isUniqueInvocation and the location reach NTermPrecList, and the child is stored without
   * being evaluated.
   */
  public PtermPrecListOne(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_t = c_t;
  }

  /**
   * Convenience overloads fill in the defaults: isUniqueInvocation becomes false and origin
   * becomes null.
   */
  public PtermPrecListOne(final NOriginInfo origin, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_t, a_silver_core_location);
  }

  public PtermPrecListOne(final boolean isUniqueInvocation, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_t, a_silver_core_location);
  }

  public PtermPrecListOne(final Object c_t, final Object a_silver_core_location) {
    this(null, c_t, a_silver_core_location);
  }

  /**
   * Forces the stored value with Util.demand and writes the result back into child_t, so later
   * calls skip evaluation. The cast throws ClassCastException if the value is not an NQName.
   */
  public final NQName getChild_t() {
    final NQName result = (NQName) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  /**
   * Returns the forced child for index 0 and null for any other index.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_t: return this.getChild_t();
    default: return null;
    }
    }

  /**
   * Same index rule as getChild, but the stored value is returned without being forced.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_t: return this.child_t;
    default: return null;
    }
    }

  /**
   * No child has a decoration site here, so every index yields null.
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

  /**
   * Lookups like this read the static tables shared by all instances; an index outside the table's
   * size throws ArrayIndexOutOfBoundsException.
   */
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

  /**
   * Rebuilds an undecorated copy from the context's undecorated view of child t and reuses this
   * node's own location annotation.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PtermPrecListOne(context.childUndecoratedLazy(i_t), this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds the forward tree. Its head is child t's decorated value undecorated through
   * Thunk.transformUndecorate, its tail is a lazily built empty PtermPrecListNull, and its
   * location comes from a third thunk.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PtermPrecList(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new PtermPrecListNull(false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Reads the location of the term that was decorated, found by PgetTermThatWasDecorated
            // on the context. The value only exists once the tail is demanded.
            return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Same computation as the tail's location, used for the forwarded list itself, so the
        // head, the tail and the list share one location source.
        return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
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
    return PtermPrecListOne.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PtermPrecListOne.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:copper:termPrecListOne";
  }

  /**
   * Forces child t and checks that its runtime type unifies with QName. Any SilverException raised
   * during this check is rewrapped in a TraceException that names child t.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:modification:copper:termPrecListOne'", e);
    }

    return new BaseTypeRep("silver:compiler:modification:copper:TermPrecList");
  }

  static void initProductionAttributeDefinitions() {
  }

  /**
   * Reflective constructor for this production, used through the prodleton field.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtermPrecListOne> {
    @Override
    public PtermPrecListOne reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled. The annotation index below relies on both arrays
      // lining up.
      assert annotationNames.length == annotationASTs.length;

      int ia_silver_core_location = 0;

      // Rejects an AST whose requested result type cannot unify with TermPrecList before any child
      // is reified.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:TermPrecList");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termPrecListOne AST.");
      }

      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:modification:copper:termPrecListOne expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // Arrays.equals demands exactly this one name, so a missing, extra or renamed annotation is
      // rejected. Index 0 below therefore refers to the location.
      final String[] expectedAnnotationNames = {
        "silver:core:location"    };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:copper:termPrecListOne expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_t = null;
      try {
        // Reifies the child as a QName. A failure is wrapped so that the trace names this
        // production and child t.
        c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:termPrecListOne", "t", 1, 0, e);
      }

            Object a_silver_core_location = null;
      try {
        a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termPrecListOne", "silver:core:location", e);
      }

      return new PtermPrecListOne(c_t, a_silver_core_location);
    }

    /**
     * Copies children and annotations by position without checks. The counter is reset to 0
     * because each array is read from its own start.
     */
    @Override
    public PtermPrecListOne constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;

      final Object c_t = children[counter];
      counter++;

            counter = 0;

      final Object a_silver_core_location = annos[counter];
      counter++;

            return new PtermPrecListOne(c_t, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:copper:termPrecListOne";
    }

    @Override
    public RTTIManager.Nonterminalton<NTermPrecList> getNonterminalton() {
      return NTermPrecList.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature: one QName child producing a TermPrecList.
      return "top::TermPrecList ::= t::QName ";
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
      return PtermPrecListOne.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PtermPrecListOne.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PtermPrecListOne.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PtermPrecListOne> getProdleton() {
    return prodleton;
  }

  /**
   * Shared instance returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PtermPrecListOne> prodleton = new Prodleton();

  public static final NodeFactory<NTermPrecList> factory = new Factory();

  public static final class Factory extends NodeFactory<NTermPrecList> {
    @Override
    public final NTermPrecList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Child and location are taken positionally; originCtx is not used.
      return new PtermPrecListOne(children[i_t], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: the QName is applied first, then the Location for the named location
      // argument, giving TermPrecList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:copper:termPrecListOne";
    }

  }
}
