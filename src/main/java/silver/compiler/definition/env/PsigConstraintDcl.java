/*
 * Represents one Silver runtime node of nonterminal InstDclInfo whose three children are a string
 * fntc, a Type and a NamedSignature, with sourceGrammar and sourceLocation annotations. Children
 * may be stored as thunks, and each typed getter forces its child once and caches the result back
 * into the field. Attribute equations live in static Lazy tables indexed by attribute number, and
 * initProductionAttributeDefinitions fills the synthesized ones. Nodes are built through the
 * constructors, the Factory, or the Prodleton, which first checks an AST's result type, child
 * count and annotation names before reifying each part.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PsigConstraintDcl extends NInstDclInfo {

  /**
   * Child indices shared by the decorated-node calls below (childAsIs, childDecoratedLazy,
   * childUndecoratedLazy) and by the getChild switches; they follow constructor argument order and
   * the order of childTypes.
   */
  public static final int i_fntc = 0;
  public static final int i_ty = 1;
  public static final int i_ns = 2;

  /**
   * Index 0 is null because fntc is a String rather than a nonterminal; the other two entries name
   * the nonterminal types of ty and ns.
   */
  public static final String childTypes[] = new String[]{null, "silver:compiler:definition:type:Type", "silver:compiler:definition:env:NamedSignature"};
  /**
   * Every per-local-attribute array below is sized by this count, so a local attribute index must
   * stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_sigConstraintDcl;
  public static final String occurs_local[] = new String[num_local_attrs];

  public static final Lazy forwardInheritedAttributes[] = new Lazy[NInstDclInfo.num_inh_attrs];
  public static final Lazy synthesizedAttributes[] = new Lazy[NInstDclInfo.num_syn_attrs];
  /**
   * One slot per child, but only the nonterminal children ty and ns get arrays in the static
   * block, so slot 0 stays null.
   */
  public static final Lazy[] childInheritedAttributes[] = new Lazy[3][];
  public static final Lazy[][] childTransInheritedAttributes[] = new Lazy[3][][];
  public static final Lazy[] childTransDecSites[] = new Lazy[3][];
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
  public static final boolean localIsForward[] = new boolean[num_local_attrs]; // indexed by local attr number
  public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];
  public static final Lazy localTransInheritedAttributes[][][] = new Lazy[num_local_attrs][][];
  public static final Lazy localTransDecSites[][] = new Lazy[num_local_attrs][];
  public static final int childInhContextTypeVars[] = new int[] {-1, -1, -1};
  public static final int localInhContextTypeVars[] = new int[num_local_attrs];

  static {
    // Inherited-attribute rows take their size from the child nonterminal's inherited count, while
    // the trans rows and dec-site rows are sized by its synthesized count.
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];    childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
childInheritedAttributes[2] = new Lazy[NNamedSignature.num_inh_attrs];    childTransInheritedAttributes[2] = new Lazy[NNamedSignature.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NNamedSignature.num_syn_attrs];

  }


  /**
   * Each field holds either a finished value or a thunk; the getChild_ accessors overwrite it with
   * the forced value.
   */
  private Object fntc;
  private Object ty;
  private Object ns;

	/**
	 * Every other constructor delegates here, with uniqueInvocation defaulting to false and origin
	 * defaulting to null.
	 */
	public PsigConstraintDcl(final NOriginInfo origin, final boolean uniqueInvocation, final Object fntc, final Object ty, final Object ns, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    super(uniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    this.fntc = fntc;
    this.ty = ty;
    this.ns = ns;
  }

  public PsigConstraintDcl(final NOriginInfo origin, final Object fntc, final Object ty, final Object ns, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, fntc, ty, ns, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  public PsigConstraintDcl(final boolean uniqueInvocation, final Object fntc, final Object ty, final Object ns, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, uniqueInvocation, fntc, ty, ns, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  public PsigConstraintDcl(final Object fntc, final Object ty, final Object ns, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, fntc, ty, ns, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Util.demand forces a thunk, or passes a plain value through, and the cast requires a
   * StringCatter; writing the result back means later calls skip evaluation.
   */
  public final StringCatter getChild_fntc() {
    final StringCatter undec = (StringCatter)Util.demand(fntc);
    fntc = undec;
    return undec;
  }

  public final NType getChild_ty() {
    final NType undec = (NType)Util.demand(ty);
    ty = undec;
    return undec;
  }

  public final NNamedSignature getChild_ns() {
    final NNamedSignature undec = (NNamedSignature)Util.demand(ns);
    ns = undec;
    return undec;
  }

  /**
   * Forces the child; for an index outside 0..2 it returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_fntc();
    case 1: return getChild_ty();
    case 2: return getChild_ns();
    default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored form without forcing it, so the result may still be a
   * thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return fntc;
    case 1: return ty;
    case 2: return ns;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

  /**
   * Builds a fresh node from the undecorated forms of ty and ns taken from the decorated context;
   * fntc is reused as stored because a string has no decorated form. Annotations carry over, and
   * uniqueInvocation becomes false through the five-argument constructor.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PsigConstraintDcl(this.fntc, context.childUndecoratedLazy(i_ty), context.childUndecoratedLazy(i_ns), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  public boolean hasForward() {
    return false;
  }

  /**
   * Unreachable while hasForward returns false; decoration must not ask this production for a
   * forward.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:sigConstraintDcl erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() {
    return "silver:compiler:definition:env:sigConstraintDcl";
  }

  /**
   * Forces each child in order and unifies its runtime type with the declared type, so a call also
   * caches all three children. A failure is wrapped in a TraceException naming the child; for
   * example, a ty whose type is not Type reports child 'ty'.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fntc()))) throw new SilverInternalError("Unification failed.");
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'fntc' of production 'silver:compiler:definition:env:sigConstraintDcl'", s);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) throw new SilverInternalError("Unification failed.");
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:sigConstraintDcl'", s);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_ns()))) throw new SilverInternalError("Unification failed.");
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:sigConstraintDcl'", s);
    }

    // Type of the production's result, returned only after all three checks pass.
    return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");  }

  /**
   * Fills the synthesized-attribute slots for fullName and typeScheme. It has to run before any
   * decorated node of this production demands them, or getSynthesized returns null for those keys.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // fullName is the fntc child returned unchanged, so it is exactly the string the node
          // was built with.
          return context.childAsIs(i_fntc);
          }
      };
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The decorated ty is turned back into an undecorated Type lazily through
          // Thunk.transformUndecorate, then wrapped in a monoType node with uniqueInvocation
          // false.
          return new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty))); }
        };

  }

  public static final class Prodleton extends RTTIManager.Prodleton<PsigConstraintDcl> {
    /**
     * Checks are ordered so that the result type, child count and annotation names are all
     * validated before any child is reified, which keeps errors about shape separate from errors
     * inside a child.
     */
    public PsigConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);

      // These positions are valid only because the Arrays.equals check below enforces exactly this
      // annotation order.
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      // Any resultType that cannot unify with InstDclInfo aborts with a SilverError that names
      // both types.
      if (TypeRep.unify(resultType, givenType)) {
        // good
      } else {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:sigConstraintDcl AST.");
      }
      // Checked before childASTs is indexed; two or four children fail here with the count, not
      // with an array index error.
      if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:env:sigConstraintDcl expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // The comparison depends on order, so sourceLocation given before sourceGrammar is rejected
      // even though both names appear.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:env:sigConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object fntc = null;
      Object ty = null;
      Object ns = null;
      Object anno_silver_compiler_definition_env_sourceGrammar = null;
      Object anno_silver_compiler_definition_env_sourceLocation = null;

      // Each child is reified against its declared type, and a failure is wrapped with the
      // production name, the child name, the child count 3 and that child's index.
      try {fntc = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);}catch(SilverException s) {throw new ChildReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "fntc", 3, 0, s);}
      try {ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);}catch(SilverException s) {throw new ChildReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "ty", 3, 1, s);}
      try {ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[2]);}catch(SilverException s) {throw new ChildReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "ns", 3, 2, s);}
    
      try {anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);}catch(SilverException s) {throw new AnnotationReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "silver:compiler:definition:env:sourceGrammar", s);}
      try {anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);}catch(SilverException s) {throw new AnnotationReifyTraceException("silver:compiler:definition:env:sigConstraintDcl", "silver:compiler:definition:env:sourceLocation", s);}
      // The five-argument constructor is used, so reified nodes have uniqueInvocation false and a
      // null origin.
      return new PsigConstraintDcl(fntc, ty, ns, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Reads children by position as fntc, ty, ns and annotations as sourceGrammar, sourceLocation,
     * with no length or type checks; arrays that are too short throw
     * ArrayIndexOutOfBoundsException.
     */
    public PsigConstraintDcl constructDirect(final Object[] children, final Object[] annotations) {

      int c = 0;
      final Object fntc = (children[c]);
      c++;
      final Object ty = (children[c]);
      c++;
      final Object ns = (children[c]);
      c++;
      Object anno_silver_compiler_definition_env_sourceGrammar;
      Object anno_silver_compiler_definition_env_sourceLocation;
      c = 0;
      anno_silver_compiler_definition_env_sourceGrammar = annotations[c];
      c++;
      anno_silver_compiler_definition_env_sourceLocation = annotations[c];
      c++;

      return new PsigConstraintDcl(fntc, ty, ns, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }
    public String getName() { return "silver:compiler:definition:env:sigConstraintDcl";}
    public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return NInstDclInfo.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::InstDclInfo ::= fntc::String ty::Type ns::NamedSignature ";
    }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return PsigConstraintDcl.occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PsigConstraintDcl> getProdleton() { return prodleton; }
  /**
   * A single static Prodleton is shared by every instance and returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PsigConstraintDcl> prodleton = new Prodleton();
  public static final NodeFactory<NInstDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NInstDclInfo> {
    /**
     * Uses the same positional layout as constructDirect, and the resulting node has
     * uniqueInvocation false.
     */
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsigConstraintDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }

    public final AppTypeRep getType() {
      // Curried function type: a FunctionTypeRep for three positional arguments plus the named
      // annotations sourceGrammar and sourceLocation, applied in turn to String, Type,
      // NamedSignature, then String and Location for the annotations, and finally to the
      // InstDclInfo result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }

    public final String toString() { return "silver:compiler:definition:env:sigConstraintDcl"; }
  }
}
