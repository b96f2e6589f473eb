/*
 * Defines the NameOrBOperator production for the '+' token. It holds one lazily evaluated Plus_t
 * child and a location annotation, and has no forward. Its equations make unparse yield "+", make
 * operation yield a new addOperation node, and give the errors collection a base value. That value
 * checks the inherited operatorForType by following forwards until it reaches an Integer type
 * node; if it never does, it yields one error placed at this node's location. Prodleton and
 * Factory build instances, and the equation tables are static and shared by every instance.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.core.TPlus_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PintType;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PaddOperator extends NNameOrBOperator
{
  /**
   * Index of the single child, the '+' terminal.
   */
  public static final int i__G_0 = 0;

  /**
   * One entry for the single child, left null.
   */
  public static final String[] childTypes = new String[]
  {
null  };

  public static final int num_local_attrs = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_addOperator;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNameOrBOperator.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NNameOrBOperator.num_syn_attrs];

  /**
   * Each outer array has length one, one slot for the single child.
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

  public static final int[] childInhContextTypeVars = new int[]
  {
-1  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, once getChild__G_0 has run, the demanded Plus_t
   * terminal.
   */
  private Object plus;

  /**
   * The location goes to the superclass. The child is stored without being evaluated.
   */
  public PaddOperator(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _plus, final Object location) {
    super(isUniqueInvocation, location);
    
    this.plus = _plus;
  }

  public PaddOperator(final NOriginInfo origin, final Object _plus, final Object location) {
    this(origin, /*isUniqueInvocation=*/false, _plus, location);
  }

  public PaddOperator(final boolean isUniqueInvocation, final Object _plus, final Object location) {
    this(null, isUniqueInvocation, _plus, location);
  }

  public PaddOperator(final Object _plus, final Object location) {
    this(null, _plus, location);
  }

  /**
   * Util.demand forces the stored value. Writing it back means later calls skip evaluation. The
   * cast throws if the value is not a TPlus_t.
   */
  public final TPlus_t getChild__G_0() {
    final TPlus_t result = (TPlus_t)Util.demand(this.plus);
    this.plus = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the raw field, which is unevaluated until getChild__G_0 has cached the terminal.
      case 0: return this.plus;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // This production has no decoration site for its child, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    // Callers must test this first, because evalForward always throws here.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:collection:addOperator erroneously claimed to forward");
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
  public String getName() {
    return "silver:compiler:modification:collection:addOperator";
  }

  @Override
  public final TypeRep getType() {
    // Forces the child and unifies its runtime type with Plus_t. Any SilverException raised during
    // the check is wrapped in a TraceException that names the child.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Plus_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:collection:addOperator'", e);
    }
    return new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
  }

  static void initProductionAttributeDefinitions() {
    // Unparsing always yields the literal "+", whatever the child holds.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
    return new StringCatter("+");
  }};

    // Each evaluation builds a new addOperation node, with isUniqueInvocation set to false.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
    return new PaddOperation(false);
  }};

    // errors is a collection attribute. The CAerrors slot is created only when empty, so an
    // existing collector and its contributions are kept, and setBase then installs this
    // production's own base value.
    if(synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null) {
      synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new CAerrors(silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
    return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    @Override
    public final ConsCell eval() {
    
    // The inherited operatorForType is read only when the match below actually runs.
    final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
      @Override
      public final NType eval() {

        return ((NType)context.inherited(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator));
      }
    });
    
    return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    @Override
    public final ConsCell eval() {
    
    // The failure list is also lazy. It is built only if the loop below exits without finding an
    // Integer type.
    final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {

        return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    @Override
    public final ConsCell eval() {
    
        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    @Override
    public final ConsCell eval() {
    
          return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), (NOriginInfo)null), new StringCatter("Error: pattern match failed at silver:compiler:modification:collection Collection.sv:102:16\n")));
        
    }
    });
        
        // A cons onto ConsCell.nil gives a list of exactly one error.
        return Pcons.invoke(new OriginContext(context.getNode(), (NOriginInfo)null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
    
          return new Perr(new OriginContext(context.getNode(), (NOriginInfo)null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
    
            // The error is placed at the location annotation of the term this context decorates,
            // which is this addOperator node.
            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), (NOriginInfo)null), context))).getAnno_silver_core_location();
          
    }
    }), new StringCatter("+ operator will only work for collections of type Integer"));
        
    }
    }), ConsCell.nil);
  
    }
    }).eval();
  
      }
    });
    
    // The type from matchExpr is decorated with null inherited arrays and passed in as
    // scrutineeIter. An Integer type node matches at once and yields nil. A type that forwards to
    // Integer matches after one forward step. A non-forwarding type such as String breaks out of
    // the loop and yields the single error.
    return new PatternLazy<DecoratedNode, ConsCell>() {
      @Override
      public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {

      // Follow forwards until an Integer type is found or none remain
      loop:
      for(;;) {
        final DecoratedNode scrutinee = scrutineeIter;
        final Node scrutineeNode = scrutinee.getNode();
        if(scrutineeNode instanceof PintType) {
          return ConsCell.nil;
        } else if(scrutineeIter.getNode().hasForward()) {
          scrutineeIter = scrutineeIter.forward();
          continue;
        } else {
          break;
        }
      }
        // Reached only after the loop breaks on a non-Integer type that has no forward.
        return (ConsCell)matchFail.eval();
    
      }
    }.eval(context, ((NType)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
  
    }
    }).eval();
  
    }
    }).eval();
  
  }});

  }

  public static final RTTIManager.Prodleton<PaddOperator> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PaddOperator> {
    public Prodleton() {}

    @Override
    public PaddOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // location is the first and only annotation, so it sits at annotationASTs[0].
      final int locationIndex = 1;
      assert annotationNames.length == annotationASTs.length;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:addOperator AST.");
        }
      }

      // Exactly one child AST is required, the '+' terminal.
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:modification:collection:addOperator expected 1 child(ren), but got " + childASTs.length + ".");
      }
      {
      final String[] expectedAnnotationNames = new String[]
      {
      "silver:core:location",      };
      // Annotation names must equal exactly the single name silver:core:location. A missing or
      // extra name fails with SilverError.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:collection:addOperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      }
Object _plus = null;
try { 
// A failure while reifying the child is wrapped with the production name, the child name and its
// position, so the trace shows which child broke.
_plus = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Plus_t"), childASTs[0]); } catch (final SilverException e) { 
throw new ChildReifyTraceException("silver:compiler:modification:collection:addOperator", "_G_0", 1, 0, e); }
Object location = null;
try {
// The location AST is reified as a silver:core:Location, and any failure is wrapped with the
// annotation's name.
location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex - 1]);
} catch(final SilverException e) {
throw new AnnotationReifyTraceException("silver:compiler:modification:collection:addOperator", "silver:core:location", e);
}
      return new PaddOperator(_plus, location);
    }

    @Override
    public PaddOperator constructDirect(final Object[] children, final Object[] annos) {
      // counter is reset between the two arrays, so the child comes from children[0] and the
      // location from annos[0]. Both arrays must follow the production's order.
      int counter = 0;
final Object _plus = children[counter];
        counter += 1;

counter = 0;
final Object location = annos[counter];
        counter += 1;

      return new PaddOperator(_plus, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:collection:addOperator";
    }

    @Override
    public RTTIManager.Nonterminalton<NNameOrBOperator> getNonterminalton() {
      return nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::NameOrBOperator ::= '+' ";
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

  @Override
  public RTTIManager.Prodleton<PaddOperator> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NNameOrBOperator> factory = new Factory();

  public static final class Factory extends NodeFactory<NNameOrBOperator> {
    public Factory() {}

    @Override
    public final NNameOrBOperator invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the child from position 0 and the location from annotation position 0.
      return new PaddOperator(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Arguments apply in order: the Plus_t child, then the Location named "location", with
      // NameOrBOperator as the final result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]
      {
      "location",      }), new BaseTypeRep("silver:compiler:definition:core:Plus_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:collection:addOperator";
    }
  }
}
