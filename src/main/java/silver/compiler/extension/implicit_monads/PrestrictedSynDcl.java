/*
 * Describes a synthesized attribute declaration whose type is a scheme over a list of bound type
 * variables, as a node of the AttributeDclInfo nonterminal. The children fn, bound and ty are kept
 * as possibly unevaluated objects, and each getter forces its child on first access and caches the
 * result. Attribute equations sit in static Lazy tables that every instance shares, so
 * initProductionAttributeDefinitions must fill them before a decorated node asks for its
 * synthesized attributes. The nested Prodleton rebuilds instances from reflected ASTs and
 * type-checks them first, while Factory builds them from positional child and annotation arrays.
 */
package silver.compiler.extension.implicit_monads;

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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/** 
 * An attribute decl
 * from production silver:compiler:extension:implicit_monads:restrictedSynDcl
 * 
 */
public final class PrestrictedSynDcl extends NAttributeDclInfo {
  /**
   * Child indices used by context.childAsIs and related calls in the equations below; they must
   * match the case order in getChild and getChildLazy.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
/**
 * Only child 2 carries a nonterminal type name, and the static block allocates inherited-attribute
 * slots for index 2 alone.
 */
public static final String[] childTypes = {null,null,"silver:compiler:definition:type:Type"};
  /**
   * Every local-attribute table below is sized by this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static and shared by all instances, and each is indexed by an attribute index
   * of NAttributeDclInfo.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
  /**
   * There is one slot per child, and only slot 2 is allocated, in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
    /**
     * Holds -1 for each of the three children.
     */
    public static final int[] childInhContextTypeVars = {-1,-1,-1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sized by NType's inherited-attribute count because child ty has type Type.
    childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
    
    // These slots are indexed by NType's synthesized-attribute count, one row per translation
    // attribute.
    childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
    
    childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
    
  }
  /**
   * Each field holds either an unevaluated child or its forced value, and the getters replace the
   * former with the latter.
   */
  private Object fn;
  private Object bound;
  private Object ty;

  /**
   * The origin argument is accepted but neither stored nor passed to the superclass; only the
   * unique-invocation flag and the two annotations go up.
   */
  public PrestrictedSynDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object bound, final Object ty, final Object sourceGrammar, final Object sourceLocation) {
    
    super(isUniqueInvocation, sourceGrammar, sourceLocation);
    this.fn = fn;
    this.bound = bound;
    this.ty = ty;
    
  }
/**
 * Delegates with isUniqueInvocation set to false.
 */
public PrestrictedSynDcl(final NOriginInfo origin, final Object fn, final Object bound, final Object ty, final Object sourceGrammar, final Object sourceLocation) {
    
    this(origin, false, fn, bound, ty, sourceGrammar, sourceLocation);
    
  }
  /**
   * Delegates with a null origin.
   */
  public PrestrictedSynDcl(final boolean isUniqueInvocation, final Object fn, final Object bound, final Object ty, final Object sourceGrammar, final Object sourceLocation) {
    
    this(null, isUniqueInvocation, fn, bound, ty, sourceGrammar, sourceLocation);
    
  }
/**
 * Uses both defaults, a null origin and a false isUniqueInvocation, and is the form used by reify,
 * constructDirect, Factory and evalUndecorate.
 */
public PrestrictedSynDcl(final Object fn, final Object bound, final Object ty, final Object sourceGrammar, final Object sourceLocation) {
    
    this(null, fn, bound, ty, sourceGrammar, sourceLocation);
    
  }
  
  /**
   * Util.demand forces the child, and storing the result back into fn means later calls, and
   * getChildLazy, see the forced value. A value that is not a StringCatter fails the cast.
   */
  public final StringCatter getChild_fn() {
     StringCatter result = (StringCatter) Util.demand(fn);
    fn = result;
    return result;
  }
public final ConsCell getChild_bound() {
     ConsCell result = (ConsCell) Util.demand(bound);
    bound = result;
    return result;
  }
public final NType getChild_ty() {
     NType result = (NType) Util.demand(ty);
    ty = result;
    return result;
  }
  /**
   * An index outside 0 to 2 returns null rather than throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_fn();
      case 1: return getChild_bound();
      case 2: return getChild_ty();
      default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so it may still be unevaluated.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return fn;
      case 1: return bound;
      case 2: return ty;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Reads the shared table, so an entry that initProductionAttributeDefinitions never set comes
   * back as null.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
  public Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
  public Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
  public Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
  public Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }
/**
 * Rebuilds the node with fn and bound as stored and ty replaced by its undecorated form taken from
 * the context, while copying both annotations. Because the five-argument constructor is used, the
 * copy has no origin and is not a unique invocation.
 */
public Node evalUndecorate(final DecoratedNode context) {
    return new PrestrictedSynDcl(fn, bound, context.childUndecoratedLazy(i_ty), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * This production never forwards, so evalForward is reached only through a wrong call and always
   * throws.
   */
  public boolean hasForward() {
    return false;
  }
public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:implicit_monads:restrictedSynDcl erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
  public Lazy getLocal(final int i) { return localAttributes[i]; }
  public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
  public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:extension:implicit_monads:restrictedSynDcl";
  }
  
  /**
   * Forces each child in the order fn, bound, ty and unifies its runtime type with the declared
   * one. The first failure stops the checks, and a SilverException raised for a child is wrapped
   * in a TraceException that names that child.
   */
  public final TypeRep getType() {
        try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
        throw new SilverInternalError( "Unification failed." );
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:implicit_monads:restrictedSynDcl'", e);
    }
try {
      // The declared type of bound is the list type "[]" applied to TyVar.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound()))) {
        throw new SilverInternalError( "Unification failed." );
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:implicit_monads:restrictedSynDcl'", e);
    }
try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
        throw new SilverInternalError( "Unification failed." );
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:implicit_monads:restrictedSynDcl'", e);
    }
// This type is returned only after all three children pass.
return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  // Set up attribution definitions of this production
  static void initProductionAttributeDefinitions() {
    
    // construction of: top.attrDefDispatcher
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
        // The attrDefDispatcher value is a partial application obtained from
        // PrestrictedSynAttributeDef's factory rather than a built node.
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return PrestrictedSynAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
        }
      };
    
    // construction of: top.decoratedAccessHandler
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
        // Uses the same handler that synthesized attributes generally use for decorated access.
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
        }
      };
    
    // construction of: top.undecoratedAccessHandler
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Wraps the decorated-access handler inside accessBounceDecorate. The inner handler is
          // passed in a Thunk, so it is built only when that argument is forced.
          return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
              
              return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
            }

          })});
        }
      };
    
    // construction of: top.attributionDispatcher
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
        }
      };
    
    // construction of: top.fullName
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // The full name is the fn child, taken as is.
          return context.childAsIs(i_fn);
        }
      };
    
    // construction of: top.compareKey
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // The key is a constant production name, so every instance of this production compares
          // equal by key.
          return new StringCatter("silver:compiler:extension:implicit_monads:restrictedSynDcl");
        }
      };
    
    // construction of: top.typeScheme
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Builds the type scheme from the bound list, taken lazily as is, and from ty,
          // undecorated from its decorated form so that the scheme holds a plain Type.
          return new PpolyType(false, context.childAsIsLazy(i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
        }
      };
    
    // construction of: top.isSynthesized
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Always true, since this declaration is synthesized.
          return true;
        }
      };
    
    // construction of: top.isInherited
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Always false.
          return false;
        }
      };
    
  }
  /**
   * Reconstructs this production from reflected ASTs and reports the shape information that the
   * runtime type system reads.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PrestrictedSynDcl> {
    @Override
    public PrestrictedSynDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assertion is checked only when Java assertions are enabled. The explicit checks below
      // cover the child count and the annotation names.
      assert(annotationNames.length == annotationASTs.length);

      // These positions match the order of expectedAnnotationNames, so annotationASTs[0] is
      // sourceGrammar and annotationASTs[1] is sourceLocation.
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // The requested result type must unify with AttributeDclInfo, otherwise reify fails before
      // it looks at any child.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedSynDcl AST.");
      }

      // Exactly three children are accepted. Two or four raise a SilverError that reports the
      // count received.
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedSynDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }

      String[] expectedAnnotationNames = new String[] {
        "silver:compiler:definition:env:sourceGrammar",
        "silver:compiler:definition:env:sourceLocation"
      };
      // Arrays.equals requires both the same names and the same order, so sourceLocation followed
      // by sourceGrammar is rejected even though the set is the same.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each child is reified against its declared type. A failure is rethrown as
      // ChildReifyTraceException with the child's name, the child count 3 and the child's index.
      Object tmp_fn = null;
      try {
        tmp_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "fn", 3, 0, e);
      }
      final Object fn = tmp_fn;

      Object tmp_bound = null;
      try {
        tmp_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "bound", 3, 1, e);
      }
      final Object bound = tmp_bound;

      Object tmp_ty = null;
      try {
        tmp_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "ty", 3, 2, e);
      }
      final Object ty = tmp_ty;

      Object tmp_sourceGrammar = null;
      try {
        // The sourceGrammar annotation is reified as a String, and sourceLocation, below, as a
        // silver:core:Location.
        tmp_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      final Object sourceGrammar = tmp_sourceGrammar;

      Object tmp_sourceLocation = null;
      try {
        tmp_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      final Object sourceLocation = tmp_sourceLocation;

      // The node is built with no origin and without unique-invocation status.
      return new PrestrictedSynDcl(fn, bound, ty, sourceGrammar, sourceLocation);
    }

    @Override
    public PrestrictedSynDcl constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks the children in the fixed order fn, bound, ty and is then reset for the
      // annotations. The array lengths are never checked, so a shorter array throws
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object fn = children[counter];
      counter++;
      final Object bound = children[counter];
      counter++;
      final Object ty = children[counter];
      counter++;

      counter = 0;
      final Object sourceGrammar = annos[counter];
      counter++;
      final Object sourceLocation = annos[counter];
      counter++;
      return new PrestrictedSynDcl(fn, bound, ty, sourceGrammar, sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:restrictedSynDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // A readable signature: three named children followed by the result nonterminal.
      return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
    }
    @Override
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      // Two annotations, sourceGrammar and sourceLocation.
      return 2;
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
  }
  public RTTIManager.Prodleton<PrestrictedSynDcl> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared Prodleton, which getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<PrestrictedSynDcl> prodleton = new Prodleton();

  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored. Children and annotations are read by position, in the same
      // order as constructDirect.
      return new PrestrictedSynDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried function type: the three-argument FunctionTypeRep, carrying annotation names
      // sourceGrammar and sourceLocation, is applied in turn to String, a list of TyVar, Type,
      // String and Location, and then yields AttributeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:restrictedSynDcl";
    }
  }

}
