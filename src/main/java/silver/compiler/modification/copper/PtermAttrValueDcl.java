/*
 * Represents a value declaration that holds a name (fn) and a type (ty), together with the
 * sourceGrammar and sourceLocation annotations handed to the superclass. Children are kept in
 * whatever form they arrive, possibly unevaluated, and are forced on first access; the getters
 * then cache the forced value. Equations for the full name, equality, type scheme and the four
 * dispatchers live in static tables shared by every instance, and
 * initProductionAttributeDefinitions must fill them before any lookup. Prodleton rebuilds a node
 * from a reflected AST after checking its type, child count and annotation names. Factory builds a
 * node from positional arrays.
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

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtermAttrValueDcl extends NValueDclInfo {
  /**
   * Child slot indexes used by the equations and reification below: fn is child 0 and ty is child
   * 1.
   */
  public static final int i_fn = 0;
  public static final int i_ty = 1;
  /**
   * Index 0 holds null and index 1 names the nonterminal type of ty, so only the second child
   * carries a nonterminal type name here.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:Type" };
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termAttrValueDcl;
  public final static String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * These three arrays have one row per child. The static block fills only row 1, so row 0 stays
   * null.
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
   * Both children carry -1, so neither child has an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Children are stored unforced; the annotation values are passed straight to the superclass.
   */
  public PtermAttrValueDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object a_sourceGrammar, final Object a_sourceLocation) {
    super(isUniqueInvocation, a_sourceGrammar, a_sourceLocation);
    fn = c_fn;
    ty = c_ty;
  }
  public PtermAttrValueDcl(final NOriginInfo origin, final Object c_fn, final Object c_ty, final Object a_sourceGrammar, final Object a_sourceLocation) {
    this(origin, false, c_fn, c_ty, a_sourceGrammar, a_sourceLocation);
  }
  public PtermAttrValueDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ty, final Object a_sourceGrammar, final Object a_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_ty, a_sourceGrammar, a_sourceLocation);
  }
  public PtermAttrValueDcl(final Object c_fn, final Object c_ty, final Object a_sourceGrammar, final Object a_sourceLocation) {
    this(null, c_fn, c_ty, a_sourceGrammar, a_sourceLocation);
  }
  private Object fn;
  public final StringCatter getChild_fn() {
    // Forces the stored child and writes the result back into the field, so later calls return the
    // cached StringCatter without demanding again.
    final StringCatter tmp = (StringCatter)Util.demand(fn);
    fn = tmp;
    return tmp;
  }
  private Object ty;
  public final NType getChild_ty() {
    // Works the same way as getChild_fn: the forced NType replaces the stored form in ty.
    final NType tmp = (NType)Util.demand(ty);
    ty = tmp;
    return tmp;
  }
  /**
   * Forces the child for index 0 or 1 through the caching getters. Any other index yields null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_fn();
      case 1: return this.getChild_ty();
      default: return null;
    }
  }
  /**
   * Returns the stored child as it is, without forcing, so a thunk comes back as a thunk.
   * Out-of-range indexes yield null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return fn;
      case 1: return ty;
      default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // Only the default branch exists, so every index, including 0 and 1, has no decoration site.
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy getSynthesized(final int index) {
    // Reads the static table shared by all instances. Slots are set only by
    // initProductionAttributeDefinitions, so a lookup before that runs, or for an attribute with
    // no equation, gives null.
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }
  @Override
  public Node evalUndecorate(DecoratedNode context) {
    // Builds a fresh node that reuses fn as stored and takes the type child's undecorated form
    // lazily from the decorated context. The two annotations are copied unchanged.
    return new PtermAttrValueDcl(this.fn, context.childUndecoratedLazy(i_ty), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }
  public boolean hasForward() {
    // Declares that the node never forwards, which is why evalForward can simply fail.
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new SilverInternalError("Production silver:compiler:modification:copper:termAttrValueDcl erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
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
    return "silver:compiler:modification:copper:termAttrValueDcl";
  }
  public final TypeRep getType() {
    try {
      // Forces fn and requires its runtime type to unify with String. A mismatch raises an error,
      // which is wrapped below with the child's name.
      if(!TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
        {
          throw new SilverInternalError("Unification failed.");
        }
    } catch(SilverException __se) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:termAttrValueDcl'", __se);
    }
    try {
      // Forces ty and checks it against the Type nonterminal in the same way.
      if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty())))
        {
          throw new SilverInternalError("Unification failed.");
        }
    } catch(SilverException __se) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:copper:termAttrValueDcl'", __se);
    }
    // The result type is fixed, because this node has no type parameters.
    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }
  /**
   * Fills the shared synthesized-attribute table. It must run before any decorated instance asks
   * for these attributes.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy()
    {
      public final Object eval(final DecoratedNode context)
      {
        final OriginContext originCtx = context.originCtx;
        // The full name is the fn child exactly as stored, with no qualification added.
        return context.childAsIs(PtermAttrValueDcl.i_fn);
      }
    };
    // Equal when the compared declaration is also a termAttrValueDcl with the same name and type
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy()
    {
      // Compares this declaration with the one supplied through the inherited compareTo attribute.
      // Every step is wrapped in a thunk, so nothing is evaluated until the Boolean is demanded.
      public final Object eval(final DecoratedNode context)
      {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
        {
          public final Boolean eval()
          {
            final Thunk<common.DecoratedNode> matchExpr = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>()
            {
              public final common.DecoratedNode eval()
              {
                // The other declaration arrives already decorated, which lets the match below read
                // its children with childAsIs and childDecorated.
                return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
              }
            });
             return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
          {
            public final Boolean eval()
              {
                // Fallback used when the other declaration does not turn out to be this
                // production, even after following its forwards. Its evaluation returns false.
                final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
                {
                  public final Boolean eval()
                    {
                      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
                    {
                      public final Boolean eval()
                        {
                           new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
                          {
                            public final Boolean eval()
                              {
                                return (Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));
                              }
                          });;
                          return false;
                        }
                    }).eval();
                    }
                });
                 return (Boolean)new common.PatternLazy<DecoratedNode, Boolean>()
                {
                  // Scrutinee loop: it tests the current node and, on a miss, steps through
                  // forwards until a node matches or cannot forward.
                  public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter)
                    {
                      while (true)
                        {
                          final DecoratedNode scrutinee = scrutineeIter;
                          Node scrutineeNode = scrutinee.getNode();
                          // Only another instance of this same production can match. Any other
                          // ValueDclInfo falls through to the forwarding check.
                          if(scrutineeNode instanceof PtermAttrValueDcl)
                            {
                               // The other node's name and decorated type are captured lazily, so
                               // neither is computed unless the comparison reaches it.
                               final Thunk<StringCatter> pvFn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>()
                              {
                                public final StringCatter eval()
                                  {
                                    return (StringCatter)scrutinee.childAsIs(PtermAttrValueDcl.i_fn);
                                  }
                              });
                               final Thunk<common.DecoratedNode> pvTy = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>()
                              {
                                public final common.DecoratedNode eval()
                                  {
                                    return scrutinee.childDecorated(PtermAttrValueDcl.i_ty);
                                  }
                              });
                               return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
                              {
                                public final Boolean eval()
                                  {
                                    final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
                                    {
                                      public final Boolean eval()
                                        {
                                          return (Boolean)matchFail.eval();
                                        }
                                    });
                                     return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
                                    {
                                      public final Boolean eval()
                                        {
                                           new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
                                          {
                                            public final Boolean eval()
                                              {
                                                return (Boolean)matchFail2.eval();
                                              }
                                          });
                                           return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
                                          {
                                            public final Boolean eval()
                                              {
                                                 final Thunk<common.DecoratedNode> ty2 = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>()
                                                {
                                                  public final common.DecoratedNode eval()
                                                    {
                                                      return (common.DecoratedNode)pvTy.eval();
                                                    }
                                                });
                                                 return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>()
                                                {
                                                  public final Boolean eval()
                                                    {
                                                       final Thunk<StringCatter> fn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>()
                                                      {
                                                        public final StringCatter eval()
                                                          {
                                                            return (StringCatter)pvFn.eval();
                                                          }
                                                      });
                                                       // Equal only if the names are equal by String Eq and
                                                       // the types are equal by Type Eq, with both types
                                                       // compared in undecorated form. The &&
                                                       // short-circuits: for names "a" and "b" the result
                                                       // is false without evaluating either type. For "a"
                                                       // and "a" the type comparison decides.
                                                       return (Boolean)(((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(PtermAttrValueDcl.i_fn), fn2}, null)) && ((Boolean)new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(PtermAttrValueDcl.i_ty)), Thunk.transformUndecorate(ty2)}, null)));
                                                    }
                                                }).eval();
                                              }
                                          }).eval();
                                        }
                                    }).eval();
                                  }
                              }).eval();
                            }
                          // A non-matching node that forwards is replaced by its forward and
                          // tested again. This lets a forwarding declaration compare equal to an
                          // instance it forwards to.
                          if(scrutineeIter.getNode().hasForward())
                            {
                              scrutineeIter = scrutineeIter.forward();
                              continue;
                            }
                          else
                            {
                              // Reached for a node that neither matches nor forwards, so the
                              // fallback result is returned.
                              return (Boolean)matchFail.eval();
                            }
                        }
                    }
                }.eval(context, (common.DecoratedNode)matchExpr.eval());
              }
          }).eval();
              }
          }).eval();
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy()
    {
      public final Object eval(final DecoratedNode context)
      {
        final OriginContext originCtx = context.originCtx;
        // The type scheme is monomorphic: it wraps the undecorated ty directly, with no bound type
        // variables.
        return new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(PtermAttrValueDcl.i_ty)));
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy()
    {
      public final Object eval(final DecoratedNode context)
      {
        final OriginContext originCtx = context.originCtx;
        // References to this declaration are dispatched to the term-attribute reference
        // production, returned as a partial application of its factory with index array {0} and no
        // supplied arguments.
        return silver.compiler.modification.copper.PtermAttrValueReference.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy()
    {
      public final Object eval(final DecoratedNode context)
      {
        final OriginContext originCtx = context.originCtx;
        // Plain definitions of this value are dispatched to the term-attribute value-definition
        // production, built the same way.
        return silver.compiler.modification.copper.PtermAttrValueValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy()
    {
      public final Object eval(final DecoratedNode context)
      {
        final OriginContext originCtx = context.originCtx;
        // Uses of this declaration on the left side of a definition are routed to an error
        // production rather than to a real definition.
        return silver.compiler.definition.core.PerrorDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy()
    {
      public final Object eval(final DecoratedNode context)
      {
        final OriginContext originCtx = context.originCtx;
        // Left-side translation-attribute definitions are likewise routed to an error production.
        return silver.compiler.definition.core.PerrorTransAttrDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
  }
  static {
    // Only child 1 is a nonterminal, so only its slots are sized, using the attribute counts of
    // NType. Both trans arrays are sized by its synthesized count.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
  }
  /**
   * Single shared runtime-type descriptor that the getProdleton method returns for every instance.
   */
  public static final RTTIManager.Prodleton<PtermAttrValueDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtermAttrValueDcl> {
    public PtermAttrValueDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and values must pair up one to one, because each value is read by its
      // position in the name list.
      assert annotationNames.length == annotationASTs.length;
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // Checked first: the requested result type must unify with ValueDclInfo before any child is
      // examined.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termAttrValueDcl AST.");
      }
      // For example, an AST with 3 children fails here with "expected 2 child(ren), but got 3."
      // before any reification takes place.
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:modification:copper:termAttrValueDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals is order-sensitive, so the annotations must come as sourceGrammar then
      // sourceLocation. The same two names in reverse order are rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:copper:termAttrValueDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fn = null;
      try {
        // Children are reified in order, fn as String and ty as Type. A failure is rewrapped with
        // the production name, child name, child count 2 and child index.
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException __se) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "fn", 2, 0, __se);
      }
      Object c_ty = null;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch(SilverException __se) {
        throw new ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "ty", 2, 1, __se);
      }
      Object a_sourceGrammar = null;
      try {
        // The annotations are read by the fixed indexes above: 0 as a String and 1 as a Location.
        a_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
      } catch(SilverException __se) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "silver:compiler:definition:env:sourceGrammar", __se);
      }
      Object a_sourceLocation = null;
      try {
        a_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
      } catch(SilverException __se) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "silver:compiler:definition:env:sourceLocation", __se);
      }
      return new PtermAttrValueDcl(c_fn, c_ty, a_sourceGrammar, a_sourceLocation);
    }
    public PtermAttrValueDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads children and annotations by position, resetting the counter between the two arrays.
      // Extra entries are ignored, and short arrays throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_fn = children[counter]; ++counter;
      final Object c_ty = children[counter]; ++counter;
      counter = 0;
      final Object a_sourceGrammar = annos[counter]; ++counter;
      final Object a_sourceLocation = annos[counter]; ++counter;
      return new PtermAttrValueDcl(c_fn, c_ty, a_sourceGrammar, a_sourceLocation);
    }
    public String getName() { return "silver:compiler:modification:copper:termAttrValueDcl"; }
    public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() { return NValueDclInfo.nonterminalton; }
    public String getTypeUnparse() { return "top::ValueDclInfo ::= fn::String ty::Type "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return PtermAttrValueDcl.occurs_inh; }
    public String[] getChildTypes() { return PtermAttrValueDcl.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PtermAttrValueDcl.childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PtermAttrValueDcl> getProdleton() { return prodleton; }
  public static final NodeFactory<NValueDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NValueDclInfo> {
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional construction: children[0] is fn, children[1] is ty, and annotations[0] and [1]
      // are sourceGrammar and sourceLocation. The origin context is not used here.
      return new PtermAttrValueDcl(children[0], children[1], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried function type, applied in order to String and Type for the two children, then
      // String and Location for the named annotations, with ValueDclInfo as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:modification:copper:termAttrValueDcl";
    }
  }
}
