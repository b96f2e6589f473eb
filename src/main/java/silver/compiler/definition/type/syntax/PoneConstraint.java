/*
 * Models a constraint list that holds exactly one Constraint child, lazily evaluated, plus a
 * location annotation, and answers the runtime's queries about its children, attributes and type.
 * Its two synthesized attributes, unparse and contexts, are copied straight from the decorated
 * child. They live in static tables shared by every instance, which stay empty until
 * initProductionAttributeDefinitions fills them. Nodes are built by the constructors, by
 * Factory.invoke from argument arrays, or by Prodleton.reify, which checks an AST's type, child
 * count and annotation names before converting each part.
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

public final class PoneConstraint extends NConstraintList  {


  /**
   * Index of the only child; childDecorated and childUndecoratedLazy take it to reach h.
   */
  public static final int i_h = 0;

  /**
   * Sizes every local-attribute table below, so they always match the count kept in Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_oneConstraint;

/**
 * Holds an unevaluated thunk until getChild_h first runs, then the NConstraint itself;
 * getChildLazy returns whichever is stored at that moment.
 */
private Object child_h;

  /**
   * The uniqueness flag and location annotation go to the superclass; origin is not stored by this
   * constructor.
   */
  public PoneConstraint(final NOriginInfo origin, final boolean __unique, final Object h,final Object child_location) {
    super(__unique,child_location);
    this.child_h = h;
     
  }
  /**
   * The shorter overloads default __unique to false and origin to null.
   */
  public PoneConstraint(final NOriginInfo origin, final Object h,final Object child_location) { this(origin, false, h,child_location); }
  public PoneConstraint(final boolean __unique, final Object h,final Object child_location) { this(null, __unique, h,child_location); }
  public PoneConstraint(final Object h,final Object child_location) { this(null, h,child_location); }

  /**
   * Child type names in child order, handed out by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:Constraint"};
  // Forces the lazy child and caches the evaluated value.
  public final NConstraint getChild_h() {  final NConstraint s = (NConstraint)Util.demand(child_h); child_h = s; return s; }

  /**
   * Forces the child for index 0; any other index yields null rather than throwing.
   */
  public Object getChild(int index) {
    switch (index) {
      case 0: return getChild_h();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(int index) {
    switch (index) {
      case 0: return child_h;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int i) {
    switch (i) {

      default: return null; 
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Reads the shared static table, so an index left unset by initProductionAttributeDefinitions
   * yields null.
   */
  public Lazy getSynthesized(int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  public Lazy[][] getLocalTransInheritedAttributes(int i) {
    return localTransInheritedAttributes[i];
  }

  public Lazy[][] getChildTransInheritedAttributes(int i) {
    return childTransInheritedAttributes[i];
  }

  public Lazy[] getLocalTransDecSites(int i) {
    return localTransDecSites[i];
  }

  public Lazy[] getChildTransDecSites(int i) {
    return childTransDecSites[i];
  }

  /**
   * Rebuilds an undecorated node from the child's undecorated lazy value and this node's location,
   * with origin null and __unique false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    
    return new PoneConstraint(context.childUndecoratedLazy(i_h), anno_silver_core_location);
  }



  /**
   * Since this returns false, evalForward is not expected to run; it throws if it does.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:oneConstraint erroneously claimed to forward");
  }



  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  /**
   * Local-attribute tables are static, so every instance shares the same entries.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public Lazy getLocal(int index) {
    return localAttributes[index];
  }

  public Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }

  public boolean getLocalIsForward(int i) {
    return localIsForward[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public static final String[] occurs_local = new String[num_local_attrs];
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:type:syntax:oneConstraint";
  }

  /**
   * Forces the child and unifies its runtime type with Constraint; any failure is rethrown as a
   * TraceException naming child h. The result is always the plain ConstraintList type.
   */
  public final TypeRep getType() {
    try {
      final TypeRep childType_h = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
      if (!TypeRep.unify(childType_h, Reflection.getType(getChild_h())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:type:syntax:oneConstraint'", e); }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
  }

  static void initProductionAttributeDefinitions() {
    
    
      
  // A single-element list unparses exactly as its one Constraint does.
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return context.childDecorated(i_h).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint);
  }};
  
      
  // The list's contexts are the child's contexts, unchanged.
  synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return context.childDecorated(i_h).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint);
  }};
  
}

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; row 0 has one slot per inherited attribute of Constraint.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static { childInheritedAttributes[0] = new Lazy[NConstraint.num_inh_attrs]; }
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Indexed by child, then by a synthesized attribute of Constraint, so row 0 has one slot per
   * Constraint synthesized attribute.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  static { childTransInheritedAttributes[0] = new Lazy[NConstraint.num_syn_attrs][]; }
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] childTransDecSites= new Lazy[1][];
  static { childTransDecSites[0] = new Lazy[NConstraint.num_syn_attrs]; }
  public static final Lazy[][] localTransDecSites= new Lazy[num_local_attrs][];

  /**
   * -1 is the entry for the only child.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];



  /**
   * One Prodleton shared by all instances supplies reflective construction and metadata.
   */
  public static final RTTIManager.Prodleton<PoneConstraint> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PoneConstraint> getProdleton() {
    return prodleton;
  }

 public static final NodeFactory<NConstraintList> factory = new Factory();

 public static final class Prodleton extends RTTIManager.Prodleton<PoneConstraint> {

   @Override
   public PoneConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
     // reify first checks the expected type, child count and annotation names, and only then
     // converts the child and annotation ASTs.
     assert(annotationNames.length == annotationASTs.length);
     int locationIndex = 0;
     final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
     // A resultType that cannot unify with ConstraintList raises SilverError.
     if (!TypeRep.unify(resultType, givenType))
       throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:oneConstraint AST.");
     // Exactly one child AST is accepted; for example two children fail with "expected 1
     // child(ren), but got 2".
     if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:definition:type:syntax:oneConstraint expected 1 child(ren), but got " + Integer.toString(childASTs.length) + ".");
     
     { final String[] expectedAnnotationNames = {"silver:core:location"};
     // Arrays.equals compares element by element, so any missing, extra or renamed annotation
     // fails; this also ensures annotationASTs[0] exists below.
     if (!Arrays.equals(annotationNames, expectedAnnotationNames))
       throw new SilverError("Production silver:compiler:definition:type:syntax:oneConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }

     Object dummy_h = null;
     Object dummy_location;
     // Child conversion errors are wrapped with the production name, the child name h and the
     // arguments 1 and 0.
     try { dummy_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"), childASTs[0]); } catch(SilverException silver_compiler_definition_type_syntax_oneConstraint_error) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:oneConstraint", "h", 1, 0, silver_compiler_definition_type_syntax_oneConstraint_error); }
      
     // The location annotation is reified as silver:core:Location from the single annotation AST.
     try { dummy_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(SilverException silver_compiler_definition_type_syntax_oneConstraint_error) { throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:oneConstraint", "silver:core:location", silver_compiler_definition_type_syntax_oneConstraint_error); }
     return new PoneConstraint(dummy_h, dummy_location);
   }

   @Override
   public PoneConstraint constructDirect(final Object[] children, final Object[] annotations) {
     int annotationCounter = 0;
     int counter = 0;
     // Children and annotations are read by position; only element 0 of each array is used, and
     // extra elements are ignored.
     final Object dummy_h = children[counter++];
    
     annotationCounter = 0;
     final Object dummy_location = annotations[annotationCounter++];
    
     return new PoneConstraint(dummy_h, dummy_location);
   }

   public String getName() {
     return "silver:compiler:definition:type:syntax:oneConstraint";
   }

   public RTTIManager.Nonterminalton<NConstraintList> getNonterminalton() {
     return NConstraintList.nonterminalton;
   }

   public String getTypeUnparse() {
     // Human-readable signature: one child h of type Constraint producing a ConstraintList.
     return "top::ConstraintList ::= h::Constraint ";
   }

   public int getChildCount() {
     return 1;
   }

   public int getAnnoCount() {
     return 1;
   }

   public String[] getOccursInh() {
     return occurs_inh;
   }

   public String[] getChildTypes() {
     return childTypes;
   }

   @Override
   public Lazy[][] getChildInheritedAttributes() {
     return childInheritedAttributes;
   }


 }

  public static final class Factory extends NodeFactory<NConstraintList> {
    public final NConstraintList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not used; the node is built from the first child and the first annotation.
      return new PoneConstraint(children[0], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Curried type: a function of one positional Constraint argument and a named location
      // argument of type Location, returning ConstraintList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:syntax:oneConstraint";
    }

  }
}
