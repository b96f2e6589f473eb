/*
 * Represents an instance body as a head item `h` and a tail body `t`, whose children are held
 * lazily and forced on first access. Attribute equations live in static tables that
 * initProductionAttributeDefinitions fills. Decoration reads those tables by attribute index. The
 * head's unparse is joined to the tail's with a newline, and the head's fullName is consed onto
 * the tail's definedMembers. Both children inherit env unchanged. The head gets
 * expectedClassMembers whole, and the tail gets that list with the head's member filtered out.
 * Nodes are built from ASTs by Prodleton.reify, from positional arrays by constructDirect and
 * Factory, or by evalUndecorate.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfilter;

public final class PconsInstanceBody extends NInstanceBody {
  /**
   * Child positions used by getChild, getChildLazy, evalUndecorate and as the outer index of the
   * per-child attribute tables.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  public static final String[] childTypes = {"silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:InstanceBody"};
  /**
   * Sizes every local-attribute table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_consInstanceBody;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the attribute indices from Init. A slot stays null unless
   * initProductionAttributeDefinitions assigns an equation to it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstanceBody.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NInstanceBody.num_syn_attrs];
  /**
   * Outer index is the child position (0 = h, 1 = t). Inner arrays are allocated in the static
   * blocks below, sized by each child's own nonterminal attribute counts.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Both entries are -1, one per child.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Child 0 is an InstanceBodyItem, so its tables use NInstanceBodyItem's counts. The
    // translation tables are sized by synthesized count, not inherited count.
    childInheritedAttributes[0] = new Lazy[NInstanceBodyItem.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NInstanceBodyItem.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NInstanceBodyItem.num_syn_attrs];
  }

  static {
    // Child 1 has the same nonterminal as this production, so its tables use NInstanceBody's
    // counts.
    childInheritedAttributes[1] = new Lazy[NInstanceBody.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NInstanceBody.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NInstanceBody.num_syn_attrs];
  }


  /**
   * Holds either an unevaluated value or, once getChild_h has run, the forced NInstanceBodyItem.
   */
  private Object child_h;

  private Object child_t;

  /**
   * The origin argument is not passed to the superclass. Only the uniqueness flag and the location
   * annotation are.
   */
  public PconsInstanceBody(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_h, Object c_t, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.child_h = c_h;
    this.child_t = c_t;
  }

  /**
   * The shorter constructors chain down here, defaulting a missing flag to false and a missing
   * origin to null.
   */
  public PconsInstanceBody(final NOriginInfo origin, Object c_h, Object c_t, Object a_silver_core_location) {
    this(origin, false, c_h, c_t, a_silver_core_location);
  }

public PconsInstanceBody(final boolean isUniqueInvocation, Object c_h, Object c_t, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c_t, a_silver_core_location);
  }

  public PconsInstanceBody(Object c_h, Object c_t, Object a_silver_core_location) {
    this(null, c_h, c_t, a_silver_core_location);
  }

  public final NInstanceBodyItem getChild_h() {
    // Forces the stored value and writes the result back, so later calls and getChildLazy see the
    // forced node rather than the thunk.
    final NInstanceBodyItem result = (NInstanceBodyItem) Util.demand(child_h); child_h = result; return result;
  }


  public final NInstanceBody getChild_t() {
    final NInstanceBody result = (NInstanceBody) Util.demand(child_t); child_t = result; return result;
  }


  @Override
  public Object getChild(final int index) {
    // An index other than 0 or 1 yields null instead of an exception.
    switch(index) {
      case 0: return this.getChild_h();
      case 1: return this.getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns whatever is stored without forcing it: a thunk before the matching getChild call,
    // the node after it.
    switch(index) {
      case 0: return child_h;
      case 1: return child_t;
      default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    // Indexes are not range-checked, so an out-of-range index throws
    // ArrayIndexOutOfBoundsException. An index with no equation returns null.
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
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Builds a fresh node from the context's undecorated children and keeps this node's location.
    // The three-argument constructor leaves origin null and the uniqueness flag false.
    return new PconsInstanceBody(
      context.childUndecoratedLazy(i_h),
      context.childUndecoratedLazy(i_t),
      anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // Always false, which is why evalForward only throws.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:consInstanceBody erroneously claimed to forward");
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
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:consInstanceBody";
  }

  /**
   * Checks each child's runtime type against the declared child type, forcing both children. A
   * unification failure is rethrown as a TraceException naming the offending child. The result
   * type is always InstanceBody.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), Reflection.getType(this.getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:core:consInstanceBody'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:InstanceBody"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:consInstanceBody'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:InstanceBody");
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PconsInstanceBody> {

    @Override
    public PconsInstanceBody reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      // Stays 0 and is added as an offset to the child indices, so children are read from
      // childASTs[0] and childASTs[1] and the annotation from annotationASTs[0].
      int ia_silver_core_location = 0;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:InstanceBody");
      // The caller's expected type must unify with InstanceBody, or reification stops before any
      // child is read.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:consInstanceBody AST.");
      } 

      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:core:consInstanceBody expected 2 child(ren), but got " + childASTs.length + ".");
      }

      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals demands the same length and order, so exactly one annotation, named
      // silver:core:location, is accepted. Extra or missing annotations fail here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:consInstanceBody expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_h = null;
      Object c_t = null;
      
      Object a_silver_core_location = null;
 
      // Children are reified in order, h then t. A failure is reported with the child name, the
      // child count 2 and the failing position.
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), childASTs[ia_silver_core_location + 0]);
      } catch (SilverException silver_self_e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:consInstanceBody", "h", 2, 0, silver_self_e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:InstanceBody"), childASTs[ia_silver_core_location + 1]);
      } catch (SilverException silver_self_e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:consInstanceBody", "t", 2, 1, silver_self_e);
      }

      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException silver_self_e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:consInstanceBody", "silver:core:location", silver_self_e);
      }

      // Built without origin, so the reified node has a null origin and a false uniqueness flag.
      return new PconsInstanceBody(c_h, c_t, a_silver_core_location);
    }


    /**
     * Reads children and annotations positionally, with no length checks. A shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public PconsInstanceBody constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_h = children[counter]; counter++;
      Object c_t = children[counter]; counter++;

      // The counter is reset so annotations are read from their own array starting at 0.
      counter = 0;
      Object a_silver_core_location = annos[counter]; counter++;


      return new PconsInstanceBody(c_h, c_t, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:consInstanceBody";
    }

    @Override
    public RTTIManager.Nonterminalton<NInstanceBody> getNonterminalton() {
      return NInstanceBody.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature of the production: two children and an InstanceBody result.
      return "top::InstanceBody ::= h::InstanceBodyItem t::InstanceBody ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, the location, matching the single name reify accepts.
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  };
  /**
   * Assigns the equations into the static tables. Until it runs, those slots are null, so lookups
   * through getSynthesized or getChildInheritedAttributes return null for them.
   */
  static void initProductionAttributeDefinitions() {
    
    // unparse is h.unparse appended to ("\n" appended to t.unparse), with the inner append
    // deferred in a Thunk. For example, a head unparsing to "a" and a tail unparsing to "b" give
    // "a\nb".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (new Isilver_core_Semigroup_String()).getMember_append().invoke(
          new OriginContext(context.getNode(), null),
          new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return (new Isilver_core_Semigroup_String()).getMember_append().invoke(
                new OriginContext(context.getNode(), null),
                new Object[] {new StringCatter("\n"),
                context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody)},
                null);
            }
          })},
          null);
      }
    };
    
    // definedMembers puts the head's fullName in front of the tail's list, so members appear in
    // source order.
    synthesizedAttributes[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(
          new OriginContext(context.getNode(), null),
          context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem),
          context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody));
      }
    };
    
    // env passes unchanged from this node to the head.
    childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    
    // The tail receives the same env as the head.
    childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    
    // The head sees the full list of expected class members.
    childInheritedAttributes[0][Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody);
      }
    };
    
    // The tail receives this node's expectedClassMembers minus every pair whose first component
    // equals the head's fullName. For example, with pairs for "eq" and "neq" and a head named
    // "eq", the tail gets only the "neq" pair.
    childInheritedAttributes[1][Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pfilter.invoke(
          new OriginContext(context.getNode(), null),
          new NodeFactory<Boolean>() {
            public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
              // The filter keeps an element when its first component differs from the head's
              // fullName, compared through the String Eq instance's neq.
              return (Boolean) (new Isilver_core_Eq_String()).getMember_neq().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Each list element is decorated against this context with no inherited
                  // attributes, and its fst is read from the Pair.
                  return ((((Decorable) (Util.<Object>demandIndex(lambdaArgs, 0)))).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                }
              }), context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem)}, null);
            }
            public final TypeRep getType() {
              // The lambda's runtime type: a one-argument function from Pair of String and Boolean
              // to Boolean.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), new BaseTypeRep("Boolean"));
            }
            public final String toString() {
              // Labels the lambda with its source position when printed.
              return "lambda at silver:compiler:definition:core:InstanceDcl.sv:109:11";
            }
          }, context.contextInheritedLazy(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody));
      }
    };
    

    
  }


  /**
   * One shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PconsInstanceBody> prodleton = new PconsInstanceBody.Prodleton();
  @Override
  public RTTIManager.Prodleton<PconsInstanceBody> getProdleton() {
    return prodleton;
  }

  /**
   * Builds nodes positionally, taking children[0] as h, children[1] as t and annotations[0] as
   * location.
   */
  public static final NodeFactory<NInstanceBody> factory = new Factory();

  public static final class Factory extends NodeFactory<NInstanceBody> {
    @Override
    public final NInstanceBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsInstanceBody(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Function type with two positional children and one named location annotation, returning
      // InstanceBody.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem")), new BaseTypeRep("silver:compiler:definition:core:InstanceBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:InstanceBody"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:consInstanceBody";
    }
  }
}
