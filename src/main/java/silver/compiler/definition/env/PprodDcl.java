/*
 * Represents a production declaration entry in the value environment as a runtime tree node with
 * two children, a NamedSignature and a Boolean, and two annotations, sourceGrammar and
 * sourceLocation. The fullName and typeScheme attributes are read from the decorated signature
 * child, namedSignature hands back that child undecorated, and hasForward returns the Boolean
 * child unchanged. initProductionAttributeDefinitions fills the shared static synthesized table,
 * and getSynthesized reads from it, so the table must be filled before any node is decorated.
 * Nodes come from the constructors, the positional Factory, or the Prodleton, which rebuilds a
 * node from reflected ASTs after checking its shape.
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

/**
 * A leaf production of ValueDclInfo: it never forwards, and every attribute it defines is computed
 * from its two children.
 */
public final class PprodDcl extends NValueDclInfo {
  // Constructor
  public PprodDcl(final NOriginInfo _origin, final boolean isUniqueInvocation, final Object _ns, final Object _hasForward, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    // The annotation values go to the superclass, and only the two children are kept in this
    // class.
    super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    // The children are stored as given, possibly as unevaluated thunks, and are forced later by
    // the getChild_ accessors.
    this.ns = _ns;
    this.hasForward = _hasForward;
  }
  /**
   * The shorter constructors chain down to the full one, using false for isUniqueInvocation and
   * null for the origin when they are not given.
   */
  public PprodDcl(final NOriginInfo _origin, final Object _ns, final Object _hasForward, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(_origin, false, _ns, _hasForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  public PprodDcl(final boolean isUniqueInvocation, final Object _ns, final Object _hasForward, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, _ns, _hasForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  public PprodDcl(final Object _ns, final Object _hasForward, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, _ns, _hasForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  // Children
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_prodDcl;
  /**
   * These static tables are shared by every PprodDcl instance and are indexed by the attribute
   * indices from Init, not by node.
   */
  public static final String occurs_local[] = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
  /**
   * The second entry is null because the Boolean child is not a nonterminal, so the per-child
   * tables below get inner arrays only at index 0.
   */
  public static final String childTypes[] = { "silver:compiler:definition:env:NamedSignature", null };
  /**
   * Only the signature child at index 0 gets an array of inherited-attribute slots, sized by
   * NamedSignature's inherited count; slot 1 stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
  static {
    childInheritedAttributes[0] = new Lazy[NNamedSignature.num_inh_attrs];
  }
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[childTypes.length][][];
  static {
    // Translation-attribute tables for the signature child are sized by NamedSignature's
    // synthesized count, one slot per synthesized attribute.
    childTransInheritedAttributes[0] = new Lazy[NNamedSignature.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[childTypes.length][];
  static {
    childTransDecSites[0] = new Lazy[NNamedSignature.num_syn_attrs];
  }
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object ns;
  public static final int i_ns = 0;
  /**
   * Forces the stored value with Util.demand and writes the result back into the field, so later
   * calls skip the thunk; the cast fails if the value is not an NNamedSignature.
   */
  public final NNamedSignature getChild_ns() {
    final NNamedSignature result = (NNamedSignature) Util.demand(ns);
    ns = result;
    return result;
  }
  private Object hasForward;
  public static final int i_hasForward = 1;
  /**
   * Uses the same force-and-memoize step as getChild_ns, here for the Boolean child.
   */
  public final Boolean getChild_hasForward() {
    final Boolean result = (Boolean) Util.demand(hasForward);
    hasForward = result;
    return result;
  }

  // Production attribute definitions
  @SuppressWarnings("unchecked")
  static void initProductionAttributeDefinitions() {
    // fullName is not stored on this node; it is read from the decorated signature child's own
    // fullName attribute.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_ns).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Returns the signature child with its decoration removed, so callers get a plain
        // NamedSignature rather than a DecoratedNode.
        return (NNamedSignature) context.childDecorated(i_ns).undecorate();
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // typeScheme also comes straight from the decorated signature child.
        return context.childDecorated(i_ns).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // childAsIs returns the Boolean child without decorating it, because a primitive value has
        // nothing to decorate.
        return context.childAsIs(i_hasForward);
      }
    };
  }

  /**
   * Rebuilds an undecorated copy: the signature child is taken through childUndecoratedLazy, while
   * the Boolean and both annotations are reused from this node; the origin and isUniqueInvocation
   * come from the short constructor's defaults.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PprodDcl(context.childUndecoratedLazy(i_ns), this.hasForward, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * This method tells the runtime whether the production forwards, which is always false here; it
   * is separate from the hasForward child, which is only data.
   */
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reaching this call means the runtime asked to forward despite hasForward() returning false,
    // so it fails immediately with an internal error.
    throw new SilverInternalError("Production silver:compiler:definition:env:prodDcl erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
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
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Returns the forced child value; any index other than 0 or 1 gives null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_ns: return getChild_ns();
      case i_hasForward: return getChild_hasForward();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw stored field, which may still be a thunk or may already be the memoized
    // value if getChild_ has run.
    switch(index) {
      case i_ns: return ns;
      case i_hasForward: return hasForward;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // Neither child has a decoration site, so every index gives null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  public String getName() {
    return "silver:compiler:definition:env:prodDcl";
  }
  /**
   * Forces both children and unifies each one's runtime type with its declared type,
   * NamedSignature and then Boolean. A SilverException from either check is wrapped in a
   * TraceException that names the child.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_ns()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:prodDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_hasForward()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'hasForward' of production 'silver:compiler:definition:env:prodDcl'", e);
    }
    // Once both checks pass, the node's own type is always the nonterminal ValueDclInfo.
    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }


  public final static NodeFactory<NValueDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NValueDclInfo> {
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positions are fixed: children[0] is ns, children[1] is hasForward, annotations[0] is
      // sourceGrammar and annotations[1] is sourceLocation.
      return new PprodDcl(children[0], children[1], annotations[0], annotations[1]);
    }

    public final AppTypeRep getType() {
      // Builds the curried constructor type: a two-argument function carrying the named
      // annotations sourceGrammar and sourceLocation, applied in turn to NamedSignature, Boolean,
      // String, Location and the ValueDclInfo result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    public final String toString() {
       return "silver:compiler:definition:env:prodDcl";
    }
  }

  /**
   * A single shared Prodleton serves every instance for reflection-based construction and
   * metadata.
   */
  public static final RTTIManager.Prodleton<PprodDcl> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PprodDcl> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PprodDcl> {

    public Prodleton() {
      
    }

    /**
     * Rebuilds a node from reflected ASTs. The checks run in order: the result type must unify
     * with ValueDclInfo, there must be exactly two child ASTs, and the annotation names must
     * match; only then is each part reified against its expected type.
     */
    public PprodDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);

      int sourceGrammarIndex = 0;
      int sourceLocationIndex = 1;

      { // Checking type unification
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:prodDcl AST.");
        }
      }

      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:env:prodDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }

      { // Verifying that annotationNames matches
        final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
        // Arrays.equals compares element by element in order, so the names must arrive exactly as
        // sourceGrammar then sourceLocation; the same two names given in reverse order are
        // rejected.
        if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:definition:env:prodDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }

      Object _ns = null;
      Object _hasForward = null;

      try {
        _ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
      } catch(SilverException e) {
        // The failure names the child and passes 2 as the child count and 0 as this child's
        // position, so the error points at ns.
        throw new ChildReifyTraceException("silver:compiler:definition:env:prodDcl", "ns", 2, 0, e);
      }
      try {
        _hasForward = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]);
      } catch(SilverException e) {
        // Same wrapping as for ns, with position 1 for hasForward.
        throw new ChildReifyTraceException("silver:compiler:definition:env:prodDcl", "hasForward", 2, 1, e);
      }

      Object anno_silver_compiler_definition_env_sourceGrammar = null;
      Object anno_silver_compiler_definition_env_sourceLocation = null;

      try {
        // Annotation ASTs are read by fixed position, which relies on the name check above having
        // confirmed the order.
        anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:prodDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:prodDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      return new PprodDcl(_ns, _hasForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PprodDcl constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks the children array and is then reset to 0, because the annotations sit
      // in a separate array that also starts at index 0.
      int counter = 0;
      final Object _ns = children[counter];
      counter++;
      final Object _hasForward = children[counter];
      counter++;
      counter = 0;
      final Object anno_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object anno_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PprodDcl(_ns, _hasForward, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }


    public String getName() {
      return "silver:compiler:definition:env:prodDcl";
    }
  
    /**
     * Matches the two-child count that reify checks and that getNumberOfChildren reports.
     */
    public int getChildCount() {
      return 2;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return PprodDcl.occurs_inh;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

    /**
     * A readable form of the production signature, listing the result nonterminal and both typed
     * children.
     */
    public String getTypeUnparse() {
      return "top::ValueDclInfo ::= ns::NamedSignature hasForward::Boolean ";
    }

    public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }
  }

}
