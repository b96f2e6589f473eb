/*
 * Represents a constraint position that points at a named signature: a ConstraintPosition node
 * with one child holding that signature, kept unevaluated until first asked for. Static tables
 * shared by every instance hold the attribute equations, and initProductionAttributeDefinitions
 * must run before getSynthesized can return anything but null for the four instance-declaration
 * attributes it fills. Each of those equations turns the undecorated signature child into a
 * partially applied signature constraint declaration. The nested Prodleton rebuilds nodes from
 * ASTs or raw child arrays after checking their shape, and Factory builds them from child arrays.
 */
package silver.compiler.definition.type.syntax;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PinhSubsetSigConstraintDcl;
import silver.compiler.definition.env.PoccursSigConstraintDcl;
import silver.compiler.definition.env.PsigConstraintDcl;
import silver.compiler.definition.env.PtypeableSigConstraintDcl;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsignaturePos extends NConstraintPosition {
  /**
   * Index of the signature child, used by the static initializer, evalUndecorate and each
   * attribute equation to address that child.
   */
  public static final int i_sig = 0;

  /**
   * One type name per child, in child order; Prodleton.getChildTypes returns this array.
   */
  public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature"};

  /**
   * The local attribute count comes from Init and sizes every per-local table below, so those
   * arrays have length zero when the count is zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signaturePos;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  /**
   * Indexed by synthesized attribute number; slots stay null until
   * initProductionAttributeDefinitions stores equations in them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The outer length of 1 matches the single child; the static block below sizes the inner array.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Sized by the signature nonterminal's own inherited and synthesized attribute counts, so
    // equations for the child can be stored under that nonterminal's attribute indices.
    childInheritedAttributes[i_sig] = new Lazy[NNamedSignature.num_inh_attrs];
    childTransInheritedAttributes[i_sig] = new Lazy[NNamedSignature.num_syn_attrs][];
    childTransDecSites[i_sig] = new Lazy[NNamedSignature.num_syn_attrs];
  }

  /**
   * Holds the child as passed in, possibly still unevaluated; getChild_sig overwrites it with the
   * demanded value.
   */
  private Object sig;

  /**
   * The origin argument is accepted but not stored; only the uniqueness flag reaches the
   * superclass.
   */
  public PsignaturePos(final NOriginInfo __origin, final boolean isUnique, final Object sig) {
    super(isUnique);
    this.sig = sig;
  }

  public PsignaturePos(final NOriginInfo __origin, final Object sig) {
    this(__origin, false, sig);
  }

  public PsignaturePos(final boolean isUnique, final Object sig) {
    this(null, isUnique, sig);
  }

  public PsignaturePos(final Object sig) {
    this(null, sig);
  }

  /**
   * Forces the child through Util.demand, casts it to NNamedSignature and caches it in the field,
   * so later calls skip evaluation; a child of another type fails here with ClassCastException.
   */
  public final NNamedSignature getChild_sig() {
    NNamedSignature result = (NNamedSignature) Util.demand(sig);
    sig = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 is valid; any other index returns null instead of throwing.
    switch(index) {
    case 0: // sig
      return getChild_sig();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, returns the stored field without forcing it, so an unevaluated child stays
    // unevaluated.
    switch(index) {
    case 0: // sig
      return sig;
    default:
      return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    // No child has a decoration site, so every index yields null.
    switch(index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table; the result is null for any attribute this production has no
    // equation for.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }

  @Override
  public common.Node evalUndecorate(DecoratedNode context) {
    // Builds a fresh node from the child's undecorated form, taken from the decorated context,
    // rather than returning this node.
    return new PsignaturePos(context.childUndecoratedLazy(i_sig));
  }

  // Forward accesses
  @Override
  public boolean hasForward() {
    // This production never forwards; evalForward below throws if it is called anyway.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:signaturePos erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  // Local attribute accesses
  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:signaturePos";
  }

  @Override
  public final TypeRep getType() {
    // Forces the signature child and unifies its runtime type with NamedSignature; a failed
    // unification throws SilverInternalError, a SilverException raised on the way is wrapped in a
    // TraceException naming the child, and only otherwise is the fixed ConstraintPosition type
    // returned.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_sig()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:type:syntax:signaturePos'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
  }

  /**
   * Must run before these attributes are demanded; each equation gets the decorated context and
   * builds its value from the signature child alone.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext __originCtx = context.originCtx;
      // Supplies the undecorated signature as argument 2 of the class constraint declaration
      // factory, giving a partial application, then applies invokeNamedPartial with positions 0
      // and 1 and null named arguments to form the attribute value.
      return PsigConstraintDcl.factory.invokePartial(new int[] {2}, new Object[] {
        Thunk.transformUndecorate(context.childDecoratedLazy(PsignaturePos.i_sig))})
        .invokeNamedPartial(new int[] {0, 1}, null, null);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext __originCtx = context.originCtx;
      // Same pattern, but the occurs declaration takes the signature at argument position 3.
      return PoccursSigConstraintDcl.factory.invokePartial(new int[] {3}, new Object[] {
        Thunk.transformUndecorate(context.childDecoratedLazy(PsignaturePos.i_sig))})
        .invokeNamedPartial(new int[] {0, 1}, null, null);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext __originCtx = context.originCtx;
      // Here the signature goes in position 1 of the typeable declaration factory.
      return PtypeableSigConstraintDcl.factory.invokePartial(new int[] {1}, new Object[] {
        Thunk.transformUndecorate(context.childDecoratedLazy(PsignaturePos.i_sig))})
        .invokeNamedPartial(new int[] {0, 1}, null, null);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext __originCtx = context.originCtx;
      // Position 2, as in the class instance equation above.
      return PinhSubsetSigConstraintDcl.factory.invokePartial(new int[] {2}, new Object[] {
        Thunk.transformUndecorate(context.childDecoratedLazy(PsignaturePos.i_sig))})
        .invokeNamedPartial(new int[] {0, 1}, null, null);
      }
    };
  }

  /**
   * Runtime type information for this production: reify rebuilds a node from an AST after checking
   * its shape, and constructDirect builds one from a raw child array.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PsignaturePos> {
    @Override
    public PsignaturePos reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,  NAST[] annotationASTs) {
      // Checks that each annotation name has a matching AST, only when Java assertions are
      // enabled.
      assert(annotationNames.length == annotationASTs.length);

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
      // Unification rather than equality is used so a resultType that is not fully determined can
      // still match ConstraintPosition; a mismatch reports both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:signaturePos AST.");
      }

      // Exactly one child AST is accepted; for example, two children give the message "expected 1
      // child(ren), but got 2."
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:signaturePos expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // The expected list is empty, so any annotation at all makes the AST invalid.
      String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:signaturePos expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object sig = null;
      try {
        // The child is reified against NamedSignature, and failures are rethrown with the
        // production and child names for tracing.
        sig = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
      } catch (SilverException exc) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signaturePos", "sig", 1, 0, exc); }
      return new PsignaturePos(sig);
    }

    /**
     * Takes children[0] as the signature; the annotations array is ignored because the production
     * has none.
     */
    @Override
    public PsignaturePos constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;

      Object sig = children[i];
      i++;

      i = 0;

      return new PsignaturePos(sig);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:signaturePos";
    }

    @Override
    public RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() {
      return NConstraintPosition.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ConstraintPosition ::= sig::NamedSignature ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PsignaturePos.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PsignaturePos.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PsignaturePos> getProdleton() {
    return prodleton;
  }

  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PsignaturePos> prodleton = new Prodleton();

  /**
   * Builds nodes for function-style invocation: invoke takes children[0] as the signature and
   * ignores the origin context and annotations.
   */
  public static final class Factory extends NodeFactory<NConstraintPosition> {
    public final NConstraintPosition invoke(final OriginContext __originCtx, final Object[] children, final Object[] annotations) {
      return new PsignaturePos(children[0]);
    }

    /**
     * Describes the constructor as a function of one positional NamedSignature argument and no
     * named arguments, returning ConstraintPosition.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:syntax:signaturePos";
    }
  }

  public static final NodeFactory<NConstraintPosition> factory = new Factory();
}
