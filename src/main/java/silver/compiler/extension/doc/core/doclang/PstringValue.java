/*
 * Defines the tree node for a configuration value made from one string token. It also holds a
 * runtime-type object that rebuilds the node from a reflected AST and a factory that builds it
 * from argument arrays. The token child is kept lazily and is forced on first typed access, after
 * which the forced value replaces the thunk in the field. Attribute tables are static and shared
 * by every instance. The synthesized slots stay null until initProductionAttributeDefinitions
 * fills them with three readings: no boolean, no integer, and the trimmed token text as an
 * optional string.
 */
package silver.compiler.extension.doc.core.doclang;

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

import silver.core.Isilver_core_Length_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Psubstring;

/**
 * This prod represents a config value being a string.
 */
public final class PstringValue extends NConfigValue {

  // Child indices
  public static final int i_v = 0;

  // Default child types
  public static final String[] childTypes = {null};

  // Attribute declarations
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_stringValue;
  /**
   * Every table below is static, so all instances share one set of attribute definitions. Local
   * tables are sized by the generated local count. The forward and synthesized tables use
   * num_inh_attrs and num_syn_attrs, which this class reads without declaring.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer length 1 matches the single child index i_v, and the inner arrays are left null
   * here.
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
  public static final int[] childInhContextTypeVars = {
    -1 /* top.v */
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Child values
  private Object v;

  /**
   * Keeps the child exactly as given, so it may still be an unevaluated thunk until getChild_v
   * forces it; the uniqueness flag and the location go to the superclass.
   */
  public PstringValue(final NOriginInfo __origin, final boolean __unique, final Object v, final Object __location) {
    super(__unique, __location);
    this.v = v;
  }

  public PstringValue(final NOriginInfo __origin, final Object v, final Object __location) {
    this(__origin, false, v, __location);
  }

  public PstringValue(final boolean __unique, final Object v, final Object __location) {
    this(null, __unique, v, __location);
  }

  /**
   * The shortest form chains through the others, supplying a null origin and a false uniqueness
   * flag.
   */
  public PstringValue(final Object v, final Object __location) {
    this(null, v, __location);
  }

  /**
   * Forces the child with Util.demand, casts it to the token type and writes it back. Later calls
   * and getChildLazy then see the evaluated token instead of the thunk. A child of any other type
   * fails here with ClassCastException.
   */
  public final TConfigValueString_t getChild_v() {
    final TConfigValueString_t result = (TConfigValueString_t) Util.demand(this.v);
    this.v = result;
    return result;
  }

  /**
   * Index 0 is the only child; any other index yields null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_v();
      default:
        return null;
    }
  }

  /**
   * Unlike getChild, returns the stored value without forcing it, so it is still a thunk until
   * getChild_v has run once.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return v;
      default:
        return null;
    }
  }

  /**
   * The switch has only a default branch, so every index, including the child's, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * These lookups index straight into the shared static arrays, so a key out of range throws
   * ArrayIndexOutOfBoundsException.
   */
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

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * With no forward, the node itself serves as its undecorated form.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Because hasForward returns false, this is not expected to be reached; it reports an internal
   * error instead of producing a node.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:stringValue erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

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
    return "silver:compiler:extension:doc:core:doclang:stringValue";
  }

  /**
   * Forces the child and checks that its runtime type unifies with the token type before returning
   * the fixed ConfigValue type. A failed unification raises an internal error. Any Silver
   * exception from forcing or unifying is wrapped in a trace that names child v.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueString_t"), Reflection.getType(getChild_v()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException(
          "While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:doclang:stringValue'",
          e
      );
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
  }

  /**
   * Fills the shared synthesized table for all instances, keyed by generated attribute indices;
   * before this runs those slots are null.
   */
  static void initProductionAttributeDefinitions() {
    // Definition for syn: asBool when forwarding is irrelevant
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // A string value has no boolean reading, so asBool is always nothing.
        return new Pnothing(false);
      }
    };
    // Definition for syn: asString when forwarding is irrelevant
    // (the lexeme without its first and last character)
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;

        // The just wraps a thunk, so the substring is computed only when the optional's contents
        // are demanded.
        return new Pjust(false, new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The start index is 1 and the end index is length minus 1. For example, a lexeme of
            // length 5 gives end 4, keeping characters at positions 1 through 3.
            return Psubstring.invoke(new OriginContext(context.getNode(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                // The length comes from the String instance of the Length class, invoked with the
                // lexeme as its only argument; the Integer cast unboxes it before one is
                // subtracted.
                return (Integer) new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.getNode(), null), new Object[] {((TConfigValueString_t) context.childAsIs(i_v)).lexeme}, null) - 1;
              }
            }), ((TConfigValueString_t) context.childAsIs(i_v)).lexeme);
          }
        }));
      }
    };
    // Definition for syn: asInteger when forwarding is irrelevant
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // asInteger is likewise nothing for a string value.
        return new Pnothing(false);
      }
    };
  }

  // Prodleton
  public static final RTTIManager.Prodleton<PstringValue> prodleton = new PstringValue.Prodleton();

  /**
   * Runtime-type handle that rebuilds this production from a reflected AST or constructs it
   * directly from arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PstringValue> {

    @Override
    public PstringValue reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
      final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

      // Annotation names and ASTs are paired by position, so the two arrays must have equal
      // length.
      assert annotationNames.length == annotationASTs.length;

      // Location is the one expected annotation, so its AST sits at position 0.
      final int locationIndex = 0;

      // Check the result type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
      // The requested type must unify with ConfigValue; otherwise this AST cannot supply it.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError(
          "reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
            + " production silver:compiler:extension:doc:core:doclang:stringValue AST."
        );
      }

      // Check the number of children and the annotation names
      if (childASTs.length != 1) {
        throw new SilverError(
          "Production silver:compiler:extension:doc:core:doclang:stringValue expected 1 child(ren), but got " + childASTs.length + "."
        );
      }
      final String[] expectedAnnotationNames = {
        "silver:core:location"
      };
      // Arrays.equals requires exactly this one name: a missing location or any extra annotation
      // fails here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError(
          "Production silver:compiler:extension:doc:core:doclang:stringValue expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."
        );
      }

      // Initialize the variables we are given, set the rest to null
      Object v = null;
      Object __location = null;

      // Reify v (child) of type ConfigValueString_t
      try {
        // Reifies the child against the token type using the caller's rules; a failure is rethrown
        // as a trace naming the production and child v.
        v = Reflection.reify(rules,
            new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueString_t")
            , childASTs[i_v]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException(
          "silver:compiler:extension:doc:core:doclang:stringValue",
          "v",
          1,
          i_v,
          e
        );
      }

      // Reify __location (annotation named silver:core:location) of type silver:core:Location
      try {
        // Reifies the location from position 0; a failure is reported against the annotation's
        // name.
        __location = Reflection.reify(rules,
            new BaseTypeRep("silver:core:Location"),
            annotationASTs[locationIndex]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException(
          "silver:compiler:extension:doc:core:doclang:stringValue",
          "silver:core:location",
          e
        );
      }

      // Create the resultant node
      return new PstringValue(
        v,
        __location
      );
    }

    /**
     * Unpacks by position with no length or type checks, where children[0] is v and annos[0] is
     * the location; the child is passed on unforced.
     */
    @Override
    public PstringValue constructDirect(final Object[] children, final Object[] annos) {
      int counter;

      // Unpack 'children' into appropriate variables
      counter = 0;
      final Object v = children[counter];
      counter++;

      // Unpack 'annos' into appropriate variables
      counter = 0;
      final Object __location = annos[counter];
      counter++;

      return new PstringValue(
        v,
        __location
      );
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:stringValue";
    }

    @Override
    public RTTIManager.Nonterminalton<NConfigValue> getNonterminalton() {
      return NConfigValue.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ConfigValue ::= v::ConfigValueString_t ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    /**
     * Returns occurs_inh, which this class reads without declaring.
     */
    public String[] getOccursInh() {
      return PstringValue.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PstringValue.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PstringValue.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PstringValue> getProdleton() {
    return PstringValue.prodleton;
  }

  // Factory
  public static final NodeFactory<NConfigValue> factory = new Factory();

  public static final class Factory extends NodeFactory<NConfigValue> {

    /**
     * Takes the child from index i_v and the location from the first annotation slot.
     */
    @Override
    public final NConfigValue invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstringValue(children[i_v], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a function with one positional parameter and a named location parameter,
      // applied to the token type, then Location, giving ConfigValue.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
          "location"
        }), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueString_t")), new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:stringValue";
    }
  }

}
