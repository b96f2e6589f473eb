/*
 * Defines the attribute-declaration record for an ordering-key attribute: a single String child,
 * the attribute's full name, plus sourceGrammar and sourceLocation annotations. The static
 * synthesized-attribute table, filled once by initProductionAttributeDefinitions, answers
 * environment queries for it: fullName is the child, the type scheme is a monomorphic String, the
 * attribute counts as synthesized, and equality compares only the child names. The per-instance
 * accessors read the shared static tables, so every instance behaves the same apart from its
 * child. Instances come from the constructors, from Factory.invoke, from
 * Prodleton.constructDirect, or from Prodleton.reify, which rebuilds one from an AST after
 * checking its shape.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PstringType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * Only the child and the two annotations vary between instances; all attribute equations are
 * static and shared, so behaviour changes belong in initProductionAttributeDefinitions rather than
 * in instance code.
 */
public final class PorderingKeyDcl extends NAttributeDclInfo {

  /**
   * Index of the only child; getChild, getChildLazy and the isEqual equation all address the name
   * child through this value 0.
   */
  public static final int i_syn = 0;

  /**
  Origin constructor for type: syn::String 
  @param sourceGrammar from annotation sourceGrammar
  @param sourceLocation from annotation sourceLocation
  */
  public PorderingKeyDcl(NOriginInfo origin, final boolean isUniqueInvocation, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
    // The origin argument is not passed on here; only the uniqueness flag and the two annotations
    // reach the superclass.
    super(isUniqueInvocation, sourceGrammar, sourceLocation);
    // Stored as given, possibly still a thunk, and forced only on first access through
    // getChild_syn.
    this.child_syn = syn;
  }

  /**
  Origin constructor for type: syn::String 
  @param sourceGrammar from annotation sourceGrammar
  @param sourceLocation from annotation sourceLocation
  */
  public PorderingKeyDcl(NOriginInfo origin, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
    this(origin, false, syn, sourceGrammar, sourceLocation);
  }

  /**
  Constructor without origin info for type: syn::String 
  @param sourceGrammar from annotation sourceGrammar
  @param sourceLocation from annotation sourceLocation
  */
  public PorderingKeyDcl(final boolean isUniqueInvocation, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
    this(null, isUniqueInvocation, syn, sourceGrammar, sourceLocation);
  }

  /**
  Constructor without origin info for type: syn::String 
  @param sourceGrammar from annotation sourceGrammar
  @param sourceLocation from annotation sourceLocation
  */
  public PorderingKeyDcl(final Object syn, final Object sourceGrammar, final Object sourceLocation) {
    this(null, syn, sourceGrammar, sourceLocation);
  }

  /**
   * Holds either the unevaluated child or, after the first getChild_syn call, the demanded
   * StringCatter that replaced it.
   */
  private Object child_syn;
  public final StringCatter getChild_syn() {
    // Util.demand forces a thunk if one is stored; the cast fails with ClassCastException if the
    // child is not a StringCatter.
    StringCatter result = (StringCatter)Util.demand(this.child_syn);
    // Memoizes the forced value so later calls, and getChildLazy, see the string instead of
    // re-evaluating the thunk.
    this.child_syn = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_syn();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns whatever is stored right now, which is the raw thunk before getChild_syn runs and
      // the forced string after it.
      case 0: return this.child_syn;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index, including 0, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Each lookup reads the shared static table, so a slot is null until
   * initProductionAttributeDefinitions has filled it.
   */
  @Override
  public Lazy getSynthesized(final int index){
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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward returns false, so reaching this method means the runtime's forwarding bookkeeping
   * disagrees with that answer.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:orderingKeyDcl erroneously claimed to forward");
  }
  /**
   * Sized for every inherited attribute of AttributeDclInfo but left empty, in keeping with the
   * production not forwarding.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  @Override
  public Lazy getForwardInheritedAttributes(int index){
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key){
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key){
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key){
    return localIsForward[key];
  }

  /**
   * The local-attribute count comes from the grammar's Init class and sizes all the local tables
   * below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_orderingKeyDcl;
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public static final String[] occurs_local = new String[PorderingKeyDcl.num_local_attrs];
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName(){
    return "silver:compiler:extension:autoattr:orderingKeyDcl";
  }
  public static final String[] childTypes = {
    null
  };

  /**
   * Demands the child and unifies its runtime type with String before reporting the fixed result
   * type, so a wrongly typed child surfaces here as a TraceException naming child 'syn'.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"),Reflection.getType(this.getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:orderingKeyDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  /**
   * Populates the shared synthesizedAttributes slots, indexed by attribute numbers from the env,
   * core and autoattr Init classes; it must run before any instance is asked for these attributes,
   * or the lookups return null.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the child exactly as stored, so the attribute's declared name is the String it
    // was built with.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      return context.childAsIs(i_syn);
    }};
    // compareKey is the constant production name, so every ordering-key declaration gets the same
    // key no matter what its name is.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      return new StringCatter("silver:compiler:extension:autoattr:orderingKeyDcl");
    }};
    // isEqual pattern-matches the node supplied through the inherited compareTo attribute against
    // this production and compares the two name children; a node of another production that does
    // not forward to one of these gives false.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
        final Thunk<DecoratedNode> $matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){ public final DecoratedNode eval() {
          // The comparison target arrives as the inherited compareTo attribute, so isEqual only
          // works on a node that had compareTo supplied when it was decorated.
          return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
        }});
        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
        // Fallback used when no match is found; it wraps a pattern-match error message in a thunk
        // that is never forced and then yields false.
        final Thunk<Boolean> $matchRuleFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
          return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
              return (Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(),null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
            }});
            return false;
          }}).eval();
        }});
        // Loops over the scrutinee and its forwards: each pass checks whether the current node is
        // an orderingKeyDcl and, if not, steps to its forward.
        return new PatternLazy<DecoratedNode, Boolean>(){public final Boolean eval(final DecoratedNode context, DecoratedNode $matchRuleFailed_scrut_iter){ while (true) { final DecoratedNode $matchRuleFailed_scrut = $matchRuleFailed_scrut_iter; final Node $Node_Tmp0 = $matchRuleFailed_scrut.getNode();if ($Node_Tmp0 instanceof PorderingKeyDcl){

                  // Binds the other declaration's name child lazily, so it is read only if the
                  // comparison below actually needs it.
                  final Thunk<StringCatter> pvSyn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){ public final StringCatter eval() {
                    return (StringCatter)$matchRuleFailed_scrut.childAsIs(PorderingKeyDcl.i_syn);
                  }});

                  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
                              new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {
                                return (Boolean)$matchRuleFail.eval();
                              }});
            return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>(){ public final Boolean eval() {

                    final Thunk<StringCatter> syn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){ public final StringCatter eval() {
                      return (StringCatter)pvSyn2.eval();
                    }});

            // Uses the String Eq instance's eq member on the two name children; for example two
            // declarations both named "foo" compare true and "foo" against "bar" compares false,
            // regardless of source location.
            return (boolean)(((Boolean)(new silver.core.Isilver_core_Eq_String().getMember_eq()).invoke(new OriginContext(context.getNode(),null), new Object[]{context.childAsIsLazy(PorderingKeyDcl.i_syn), syn2},(Lazy[])null)).booleanValue());
            }}).eval();
            }}).eval();
            }
        // Non-forwarding nodes end the search, so the loop cannot run past a node with no forward
        // and always stops there with the fallback.
        if (!$matchRuleFailed_scrut_iter.getNode().hasForward()) {
          return (Boolean)$matchRuleFail.eval();
        }
        // Replaces the scrutinee with its forward and retries the match, so a production that
        // forwards to an orderingKeyDcl still compares by name.
        $matchRuleFailed_scrut_iter = $matchRuleFailed_scrut_iter.forward();
      }}}.eval(context, (DecoratedNode)$matchExpr.eval());
        }}).eval();
      }}).eval();
    }};
    // The type scheme has no bound type variables: it is a monoType wrapping the String type,
    // matching the child's type.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      return new PmonoType(false, new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return new PstringType(false);
      }}));
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      return true;
    }};
    // Attribute accesses on decorated trees go through the generic synthesized-attribute handler,
    // partially applied in its first argument.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      return (PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null,(Lazy[])null));
    }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      // Undecorated accesses first bounce through decoration and then use the same synthesized
      // handler as the decorated case.
      return (PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return (PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null,(Lazy[])null));
      }})}));
    }};
    // Equations defining this attribute are checked and translated by the ordinary
    // synthesized-attribute definition production.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      return (PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null,(Lazy[])null));
    }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      return (PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null,(Lazy[])null));
    }};
    // Propagate statements for this attribute dispatch to propagateOrderingKey, the one handler
    // here that is specific to ordering keys.
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
      OriginContext $originCtx = context.originCtx;
      return (PpropagateOrderingKey.factory.invokeNamedPartial(new int[]{0}, null,(Lazy[])null));
    }};
  }
  public static final RTTIManager.Prodleton<PorderingKeyDcl> prodleton = new Prodleton();
  /**
   * One entry per child; -1 for the String child, which has no inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = {
    -1
  };
  public static final int[] localInhContextTypeVars = new int[PorderingKeyDcl.num_local_attrs];

  /**
   * Shared by every instance and sized by the nonterminal's synthesized count; only the nine slots
   * set in initProductionAttributeDefinitions are filled.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PorderingKeyDcl.num_local_attrs][];
  /**
   * Length 1 matches the single child; its entries stay null because nothing shown supplies
   * inherited equations for the String child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PorderingKeyDcl.num_local_attrs][][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PorderingKeyDcl.num_local_attrs][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PorderingKeyDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PorderingKeyDcl.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PorderingKeyDcl.num_local_attrs];
  /**
   * Runtime-type hooks for the production: rebuilding from an AST, direct construction from
   * arrays, and metadata about children and annotations.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PorderingKeyDcl> {
    @Override
    public PorderingKeyDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by position, so the two arrays must be the same
      // length.
      assert annotationNames.length == annotationASTs.length;
      final int iaSourceGrammar = 0;
      final int iaSourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // Unification fails when the caller expects a type other than AttributeDclInfo, which is
      // reported with both types spelled out.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:orderingKeyDcl AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:autoattr:orderingKeyDcl expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares by position, so annotations given in the reverse order, or with any
      // name missing or extra, are rejected.
      final String[] expectedAnnotationNames =
        new String[] {
          "silver:compiler:definition:env:sourceGrammar",
          "silver:compiler:definition:env:sourceLocation"
        };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:orderingKeyDcl expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") + ".");
      }
      // The null initialisations only satisfy Java's definite-assignment check; every path either
      // assigns these or throws.
      Object syn;
      syn = null; // keep java from complaining about DCE
      Object sourceGrammar;
      sourceGrammar = null; // keep java from complaining about DCE
      Object sourceLocation;
      sourceLocation = null; // keep java from complaining about DCE

      try {
        // Child reification failures are wrapped with the production name, child name 'syn', child
        // count 1 and index 0.
        syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "syn", 1, 0, e);
      }

      // Reify annotations:
      try {
        sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        // Unlike sourceGrammar, sourceLocation is reified as silver:core:Location, not as a
        // String.
        sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      // Uses the constructor without origin info, so a reified declaration carries no origin.
      return new PorderingKeyDcl( syn, sourceGrammar, sourceLocation);
    }

    /**
     * Expects children[0] to be the name and annos to be sourceGrammar then sourceLocation, in the
     * order checked by reify; no length check is made, so short arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public PorderingKeyDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter;

      counter = 0;
      Object syn = children[counter];
      counter += 1;

      // The counter restarts at zero because annotations are indexed from their own array, not
      // from the children.
      counter = 0;
      Object sourceGrammar = annos[counter];
      counter += 1;
      Object sourceLocation = annos[counter];
      counter += 1;

      return new PorderingKeyDcl(syn, sourceGrammar, sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:orderingKeyDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }


    /**
     * Signature text showing one named child; the annotations are not part of it.
     */
    @Override
    public String getTypeUnparse() {
      return "top::AttributeDclInfo ::= syn::String ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return PorderingKeyDcl.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PorderingKeyDcl.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PorderingKeyDcl.childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<PorderingKeyDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Shared entry point used when the production is invoked as a function value.
   */
  public static final common.NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored; arguments are taken positionally as the name, sourceGrammar
      // and sourceLocation.
      return new PorderingKeyDcl(children[0], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The innermost FunctionTypeRep takes one positional argument and two named ones; each
      // AppTypeRep then applies a type in turn: String for the child, String for sourceGrammar,
      // Location for sourceLocation, and finally the AttributeDclInfo result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:orderingKeyDcl";
    }
  }
}
