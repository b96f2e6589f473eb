package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.Reflection;
import common.StringCatter;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

// Production
public final class PterminalAST extends NAST {
  /**
   * Child positions, used by getChild, by reify to index childASTs and by evalUndecorate to pick
   * the location child; they match the constructor's argument order terminalName, lexeme,
   * location.
   */
  public static final int i_terminalName = 0;
  public static final int i_lexeme = 1;
  public static final int i_location = 2;
  /**
   * Only position 2 names a nonterminal type; the two String children have null entries, and
   * Prodleton.getChildTypes hands this same array out.
   */
  public static final String[] childTypes = {null,null,"silver:core:Location"};
  public static final int num_local_attrs = Init.count_local__ON__silver_core_terminalAST;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These attribute tables are static, so every instance of this production shares them; the
   * getters below index them directly, so an unset slot comes back as null and an index past the
   * array length throws.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAST.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAST.num_syn_attrs];
  /**
   * Sized 3 for the three children, but the static block gives a row only to index 2 (location),
   * so lookups for children 0 and 1 return null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Row widths come from NLocation's own inherited and synthesized attribute counts, since that
    // is the nonterminal type of the location child.
    childInheritedAttributes[2] = new common.Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[NLocation.num_syn_attrs];
  }
  /**
   * Children are stored as given and may be unevaluated thunks; nothing is forced until a getter
   * or getChild asks for the value.
   */
  public PterminalAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
    super(origin, isUniqueInvocation);
    this.child_terminalName = c_terminalName;
    this.child_lexeme = c_lexeme;
    this.child_location = c_location;
  }
  /**
   * Convenience overloads: a missing origin becomes null and a missing uniqueness flag becomes
   * false.
   */
  public PterminalAST(final NOriginInfo origin, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
    this(origin, false, c_terminalName, c_lexeme, c_location);
  }
  public PterminalAST(final boolean isUniqueInvocation, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
    this(null, isUniqueInvocation, c_terminalName, c_lexeme, c_location);
  }
  public PterminalAST(final Object c_terminalName, final Object c_lexeme, final Object c_location) {
    this(null, c_terminalName, c_lexeme, c_location);
  }
  private Object child_terminalName;
  /**
   * Forces the stored value with demand, then writes the result back into the field so later calls
   * and getChildLazy see the evaluated value instead of the thunk; a value that is not a
   * StringCatter fails the cast.
   */
  public final StringCatter getChild_terminalName() {
    final StringCatter result = (StringCatter) common.Util.demand(this.child_terminalName);
    this.child_terminalName = result;
    return result;
  }
  private Object child_lexeme;
  public final StringCatter getChild_lexeme() {
    final StringCatter result = (StringCatter) common.Util.demand(this.child_lexeme);
    this.child_lexeme = result;
    return result;
  }
  private Object child_location;
  public final NLocation getChild_location() {
    final NLocation result = (NLocation) common.Util.demand(this.child_location);
    this.child_location = result;
    return result;
  }
  /**
   * Forces the child through its typed getter, so it also caches the result; any index other than
   * 0 to 2 yields null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_terminalName();
      case 1: return this.getChild_lexeme();
      case 2: return this.getChild_location();
      default: return null;
    }
  }
  /**
   * Returns the field as it currently stands, which is a thunk before the matching getter has run
   * and the evaluated value after.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_terminalName;
      case 1: return this.child_lexeme;
      case 2: return this.child_location;
      default: return null;
    }
  }
  /**
   * No child of this production has a declaration site, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Rebuilds the node with the same origin and the two String children as stored, but takes the
   * location from the decorated context's undecorated view of child 2; the four-argument
   * constructor leaves isUniqueInvocation false.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PterminalAST(this.origin, this.child_terminalName, this.child_lexeme, context.childUndecoratedLazy(i_location));
  }
  /**
   * The production never forwards, so evalForward is not expected to run and throws if it is
   * called.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:core:terminalAST erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:core:terminalAST";
  }
  /**
   * With a redex, the new origin info records both this node and the redex, each paired with the
   * notes; without one, only this node and the notes. Children are shared unforced in both cases.
   */
  public NAST duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    if(redex != null) {
      oi = new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true);
    } else {
      oi = new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
    }
    return new PterminalAST(oi, this.child_terminalName, this.child_lexeme, this.child_location);
  }
  /**
   * Same children as this node, with only the origin info replaced.
   */
  public NAST updateOriginInfo(final NOriginInfo oi) {
    return new PterminalAST(oi, this.child_terminalName, this.child_lexeme, this.child_location);
  }
  /**
   * Forces all three children, unifies each with its declared type and wraps a failure in a
   * TraceException that names the child. The result is the fixed AST type, because this production
   * has no type variables to solve.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_terminalName()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'terminalName' of production 'silver:core:terminalAST'", se);
    }
    try {
      if(!common.TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_lexeme()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'lexeme' of production 'silver:core:terminalAST'", se);
    }
    try {
      if(!common.TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_location()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'location' of production 'silver:core:terminalAST'", se);
    }
    final common.TypeRep type = new BaseTypeRep("silver:core:AST");
    return type;
  }
  static void initProductionAttributeDefinitions() {
  }
  // Production prodleton
  public static final class Prodleton extends common.RTTIManager.Prodleton<PterminalAST> {
    /**
     * Checks are made in order: the requested result type must unify with AST, there must be
     * exactly 3 child ASTs, and there must be no annotations. Each child is then reified against
     * its declared type, and the new node's origin records the source AST and the rules.
     */
    public PterminalAST reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when JVM assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new BaseTypeRep("silver:core:AST");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:terminalAST AST.");
      }
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:core:terminalAST expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, so any annotation name makes Arrays.equals fail and raises the
      // error.
      final String[] expectedAnnotationNames = new String[]{  };
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:terminalAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_terminalName;
      try {
        c_terminalName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[ i_terminalName]);
      } catch(SilverException e) {
        // Arguments give the production, the child name, the total child count 3 and this child's
        // position 0, so the trace says which child failed.
        throw new common.exceptions.ChildReifyTraceException("silver:core:terminalAST", "terminalName", 3, 0, e);
      }
      Object c_lexeme;
      try {
        c_lexeme = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[ i_lexeme]);
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:terminalAST", "lexeme", 3, 1, e);
      }
      Object c_location;
      try {
        c_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[ i_location]);
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:terminalAST", "location", 3, 2, e);
      }
      return new PterminalAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_terminalName, c_lexeme, c_location);
    }
    /**
     * Takes the first three entries of children in constructor order, ignores annos, and builds
     * the node with a null origin and isUniqueInvocation false.
     */
    public PterminalAST constructDirect(final Object[] children, final Object[] annos) {
      int counter=0;
      final Object c_terminalName = children[counter]; counter++;
      final Object c_lexeme = children[counter]; counter++;
      final Object c_location = children[counter]; counter++;
      counter=0;
      return new PterminalAST(c_terminalName, c_lexeme, c_location);
    }
    public String getName() {
      return "silver:core:terminalAST";
    }
    public common.RTTIManager.Nonterminalton<NAST> getNonterminalton() {
      return NAST.nonterminalton;
    }
    public String getTypeUnparse() {
      // The production's signature as text: a result of type AST built from two String children
      // and a Location child.
      return "top::AST ::= terminalName::String lexeme::String location::Location ";
    }
    public int getChildCount() {
      return 3;
    }
    /**
     * Zero, in line with the empty expected annotation list that reify enforces.
     */
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    protected Prodleton() {
      super();
    }
  }
  public common.RTTIManager.Prodleton<PterminalAST> getProdleton() {
    return prodleton;
  }
  /**
   * One Prodleton instance is shared by every node of this production and is returned by
   * getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PterminalAST> prodleton = new Prodleton();
  // Factory for production
  public static final class Factory extends NodeFactory<NAST> {
    public Factory() {
      super();
    }
    /**
     * Children are read by position 0 to 2, annotations are ignored, and the origin comes from the
     * supplied context with the flag set to true.
     */
    public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PterminalAST(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
    }
    public final AppTypeRep getType() {
      // A curried type: a 3-argument function type with no annotation names, applied in turn to
      // String, String and Location, with AST as the result, in the same order as the
      // constructor's children.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:AST"));
    }
    public final String toString() {
      return "silver:core:terminalAST";
    }
  }
  /**
   * A single shared factory that creates this production through invoke.
   */
  public static final NodeFactory<NAST> factory = new Factory();
}
