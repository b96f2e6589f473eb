/*
 * Defines the syntax-tree node for a class body item written as `id :: cl => ty ;`, which declares
 * a class member that carries its own constraint list. The node keeps six children (the name, the
 * '::' token, the constraint list, the '=>' token, the type expression and the ';' token) plus a
 * location annotation. Each child is stored lazily and forced on first access. Attribute equations
 * live in static tables shared by every instance; the static block only sizes the per-child
 * arrays, and the equations are installed by initProductionAttributeDefinitions. Those equations
 * compute the member's full name and its bound type variables, and from them the unparse text,
 * class member entries, environment definitions and duplicate-name errors; they also pass
 * inherited values down to the constraint list and the type. The nested Prodleton and Factory
 * classes rebuild nodes from reflected ASTs or from plain arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PclassMemberDef;
import silver.compiler.definition.env.PgetValueDclAll;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsetUnionTyVarsAll;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassMemberPos;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PconstraintClassBodyItem extends NClassBodyItem
{
  /**
   * Child indexes, in the order used by the constructors, getChild, getChildLazy and childTypes.
   * Indexes 0, 2 and 4 are nonterminal children; 1, 3 and 5 are tokens.
   */
  public static final int i_id = 0;
  public static final int i__G_4 = 1;
  public static final int i_cl = 2;
  public static final int i__G_2 = 3;
  public static final int i_ty = 4;
  public static final int i__G_0 = 5;
  /**
   * A null entry marks a terminal (token) child, which has no nonterminal type name for reflection
   * to use.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:ConstraintList",null,"silver:compiler:definition:type:syntax:TypeExpr",null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_constraintClassBodyItem;
  /**
   * Each of these tables is indexed by an attribute index from Init and shared by all instances.
   * Entries stay null until initProductionAttributeDefinitions installs an equation.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Outer length 6 is one slot per child. The static block fills only the nonterminal slots, so
   * slots 1, 3 and 5 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * A value of -1 for every child means that no child takes its inherited attributes from a
   * context type variable.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds either an unforced thunk or, after its getter runs, the forced value. The
   * getters overwrite the field with that value.
   */
  private Object child_id;
  private Object child__G_4;
  private Object child_cl;
  private Object child__G_2;
  private Object child_ty;
  private Object child__G_0;

  /**
   * Sizes the inherited-attribute and decoration-site arrays for the Name, ConstraintList and
   * TypeExpr children. These arrays must exist before initProductionAttributeDefinitions writes
   * equations into slots 2 and 4.
   */
  static
  {
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NConstraintList.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NConstraintList.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NConstraintList.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NTypeExpr.num_syn_attrs];
    
  }





  /**
   * Stores every child as given, without forcing it. The location annotation is handed to the
   * superclass, and isUniqueInvocation is passed through with it.
   */
  public PconstraintClassBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_4, final Object c_cl, final Object c__G_2, final Object c_ty, final Object c__G_0, final Object a_silver_core_location)
  {
    super(isUniqueInvocation, a_silver_core_location);
     child_id= c_id;
     child__G_4= c__G_4;
     child_cl= c_cl;
     child__G_2= c__G_2;
     child_ty= c_ty;
     child__G_0= c__G_0;
  }
  /**
   * The convenience constructors supply the defaults: isUniqueInvocation false, origin null, or
   * both.
   */
  public PconstraintClassBodyItem(final NOriginInfo origin, final Object c_id, final Object c__G_4, final Object c_cl, final Object c__G_2, final Object c_ty, final Object c__G_0, final Object a_silver_core_location)
  {
    this(origin, false, c_id, c__G_4, c_cl, c__G_2, c_ty, c__G_0, a_silver_core_location);
  }
  public PconstraintClassBodyItem(final boolean isUniqueInvocation, final Object c_id, final Object c__G_4, final Object c_cl, final Object c__G_2, final Object c_ty, final Object c__G_0, final Object a_silver_core_location)
  {
    this(null, isUniqueInvocation, c_id, c__G_4, c_cl, c__G_2, c_ty, c__G_0, a_silver_core_location);
  }
  public PconstraintClassBodyItem(final Object c_id, final Object c__G_4, final Object c_cl, final Object c__G_2, final Object c_ty, final Object c__G_0, final Object a_silver_core_location)
  {
    this(null, c_id, c__G_4, c_cl, c__G_2, c_ty, c__G_0, a_silver_core_location);
  }











  /**
   * Forces the child with Util.demand and caches the result in the field, so later calls skip
   * re-evaluation. The same pattern holds for all six typed getters, and a cast fails if the
   * forced value has the wrong class.
   */
  public final NName getChild_id()
  {
    final NName result = (NName) Util.demand(child_id);
    child_id = result;
    return result;
  }

  public final TColonColon_t getChild__G_4()
  {
    final TColonColon_t result = (TColonColon_t) Util.demand(child__G_4);
    child__G_4 = result;
    return result;
  }

  public final NConstraintList getChild_cl()
  {
    final NConstraintList result = (NConstraintList) Util.demand(child_cl);
    child_cl = result;
    return result;
  }

  public final TCtxArrow_t getChild__G_2()
  {
    final TCtxArrow_t result = (TCtxArrow_t) Util.demand(child__G_2);
    child__G_2 = result;
    return result;
  }

  public final NTypeExpr getChild_ty()
  {
    final NTypeExpr result = (NTypeExpr) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  public final TSemi_t getChild__G_0()
  {
    final TSemi_t result = (TSemi_t) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  /**
   * Forces and returns the child at index 0 to 5. Any other index returns null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index)
  {
    switch(index)
    {
      case 0:
        return this.getChild_id();
      case 1:
        return this.getChild__G_4();
      case 2:
        return this.getChild_cl();
      case 3:
        return this.getChild__G_2();
      case 4:
        return this.getChild_ty();
      case 5:
        return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so the result may still be a thunk. Out-of-range
   * indexes give null.
   */
  @Override
  public Object getChildLazy(final int index)
  {
    switch(index)
    {
      case 0:
        return child_id;
      case 1:
        return child__G_4;
      case 2:
        return child_cl;
      case 3:
        return child__G_2;
      case 4:
        return child_ty;
      case 5:
        return child__G_0;
      default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index)
  {
    switch(index)
    {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {return 6;}


  

  /**
   * Looks up the shared equation for the attribute index. The result is null when no equation is
   * installed.
   */
  @Override
  public Lazy getSynthesized(final int index)
  {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key)
  {return this.localInheritedAttributes[key];}

  @Override
  public Lazy[] getChildInheritedAttributes(final int key)
  {return childInheritedAttributes[key];}

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key)
  {return this.localTransInheritedAttributes[key];}

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key)
  {return childTransInheritedAttributes[key];}

  @Override
  public Lazy[] getLocalTransDecSites(final int key)
  {return this.localTransDecSites[key];}

  @Override
  public Lazy[] getChildTransDecSites(final int key)
  {return childTransDecSites[key];}
  
  
  /**
   * Rebuilds an undecorated copy. The three nonterminal children are taken undecorated from the
   * decorated context, while the token children and the location are reused exactly as stored.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context)
  {
    return new PconstraintClassBodyItem(context.childUndecoratedLazy(i_id), child__G_4, context.childUndecoratedLazy(i_cl), child__G_2, context.childUndecoratedLazy(i_ty), child__G_0, anno_silver_core_location);
  }
  /**
   * This production never forwards. For that reason evalForward only raises an internal error, and
   * callers are expected to check hasForward first.
   */
  @Override
  public boolean hasForward()
  {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context)
  {
    throw new SilverInternalError("Production silver:compiler:definition:core:constraintClassBodyItem erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index)
  {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key)
  {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key)
  {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key)
  {
	 return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {return num_local_attrs;}

  @Override
  public final String getNameOfLocalAttr(final int index)
  {
    return occurs_local[index];
  }
  
  
  @Override
  public String getName()
  {
    return "silver:compiler:definition:core:constraintClassBodyItem";
  }

  /**
   * Checks that each forced child unifies with its declared type, in child order. A failed
   * unification throws an internal error, which is wrapped in a TraceException naming the child.
   * This forces all six children, and the result is always the base type ClassBodyItem.
   */
  @Override
  public final TypeRep getType()
  {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) { throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_4())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) { throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) { throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) { throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
    return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
  }
  
  @Override
  public RTTIManager.Prodleton<PconstraintClassBodyItem> getProdleton() { return prodleton; }
  /**
   * One shared Prodleton instance, returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PconstraintClassBodyItem> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PconstraintClassBodyItem>
  {
    @Override
    public PconstraintClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
    {
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_core_location = 0;

      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:constraintClassBodyItem AST.");
      if(childASTs.length != 6)
        throw new SilverError("Production silver:compiler:definition:core:constraintClassBodyItem expected 6 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:core:constraintClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // Each try block reifies one child and also sets the next child's variable to null. That
      // keeps every variable definitely assigned under Java's rules when the construction call is
      // reached. A failure is wrapped with the child's name, the child count 6 and the child's
      // index.
      Object c_id = null;
      Object c__G_4;
      try
      {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
        c__G_4 = null;
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "id", 6, 0, e); }
      Object c_cl;
      try
      {
        c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
        c_cl = null;
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_4", 6, 1, e); }
      Object c__G_2;
      try
      {
        c_cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
        c__G_2 = null;
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "cl", 6, 2, e); }
      Object c_ty;
      try
      {
        c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[3]);
        c_ty = null;
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_2", 6, 3, e); }
      Object c__G_0;
      try
      {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
        c__G_0 = null;
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "ty", 6, 4, e); }
      Object a_silver_core_location;
      try
      {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
        a_silver_core_location = null;
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_0", 6, 5, e); }
      // The annotation name check above fixed annotationNames to a single entry. Index 0 is
      // therefore the location AST, provided the two annotation arrays have equal length.
      try
      {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "silver:core:location", e); }
      return new PconstraintClassBodyItem(c_id, c__G_4, c_cl, c__G_2, c_ty, c__G_0, a_silver_core_location);
    }
    
    @Override
    public PconstraintClassBodyItem constructDirect(final Object[] children, final Object[] annos)
    {
      int counter = 0;
      final Object c_id = children[counter];
      counter++;
      final Object c__G_4 = children[counter];
      counter++;
      final Object c_cl = children[counter];
      counter++;
      final Object c__G_2 = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      final Object c__G_0 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PconstraintClassBodyItem(c_id, c__G_4, c_cl, c__G_2, c_ty, c__G_0, a_silver_core_location);
    }
      
    @Override
    public String getName()
    {
      return "silver:compiler:definition:core:constraintClassBodyItem";
    }
    
    /**
     * Links this production to the shared ClassBodyItem nonterminal descriptor.
     */
    @Override
    public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton()
    {
      return NClassBodyItem.nonterminalton;
    }
    
    /**
     * The production signature in surface syntax, with the six children in index order.
     */
    @Override
    public String getTypeUnparse()
    {
      return "top::ClassBodyItem ::= id::Name '::' cl::ConstraintList '=>' ty::TypeExpr ';' ";
    }
    
    @Override
    public int getChildCount()
    {
      return 6;
    }
    
    @Override
    public int getAnnoCount()
    {
      return 1;
    }

	public String[] getOccursInh() {
		return occurs_inh;
	}

    @Override
    public String[] getChildTypes(){
    	return childTypes;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes(){
    	return childInheritedAttributes;
    }
  }
  

  /**
   * Shared factory that builds nodes positionally from arrays. The origin context argument is not
   * used by invoke.
   */
  public static final NodeFactory<NClassBodyItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NClassBodyItem>
  {
    @Override
    public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)
    {
      return new PconstraintClassBodyItem(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    @Override
    public final AppTypeRep getType()
    {
      // A curried type: a six-argument function type that also takes a named location argument. It
      // is applied in turn to the six child types and Location, and ClassBodyItem comes last as
      // the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:constraintClassBodyItem"; }
  }



  /**
   * Installs every equation of this production into the static tables. It must run before any
   * decorated instance asks for these attributes, because until then the entries are null.
   */
  static void initProductionAttributeDefinitions()
  {
			// unparse joins the name, " :: ", the constraint list's unparse, " => ", the type's
			// unparse and ";". For example, name x, constraints C and type T give "x :: C => T;".
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy()
		{
			public final Object eval(final DecoratedNode context)
			{
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter) context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter) context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";"))))));
			}
		};

		// fName is the inherited grammar name followed by ":" and the child name. For example,
		// grammar "g:h" and name "f" give "g:h:f". The inner thunk delays the second append until
		// the string is needed.
		localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem] = new Lazy() {

			public final Object eval(final DecoratedNode context)
			{
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk(new Thunk.Evaluable() {

					public final Object eval()
					{
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
					}
				})}, null);
			}
		};

		// boundVars passes a list of type-variable lists to setUnionTyVarsAll. The list is built
		// by appending two pieces. The first piece starts with the class head's free variables,
		// followed by one list per constraint in cl. The second piece is a one-element list
		// holding the free variables of ty's type.
		localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem] = new Lazy() {

						public final Object eval(final DecoratedNode context)
						{
							final OriginContext originCtx = context.originCtx;
							return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

								public final Object eval()
								{
									return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {

										public final Object eval()
										{
											return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

												public final Object eval()
												{
													// The class head arrives as an undecorated value, so
													// it is decorated here with this node as parent and
													// no extra inherited values before freeVariables is
													// read.
													return ((Decorable) context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem)).decorate(context, null, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
												}
											}), new Thunk(new Thunk.Evaluable() {

												public final Object eval()
												{
													// Maps each Context in cl's contexts list to its
													// free variables, decorating each context the same
													// way as the class head.
													return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<ConsCell>() {

														public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs)
														{
															return (ConsCell) ((Decorable) Util.demandIndex(args, 0)).decorate(context, null, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
														}

														// Describes the lambda's type as Context -> [TyVar];
														// reflection and error reporting rely on this.
														public final TypeRep getType()
														{
															return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
														}

														public final String toString()
														{
															return "lambda at silver:compiler:definition:core:ClassDcl.sv:118:57";
														}
													}, context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
												}
											}));
										}
									}), new Thunk(new Thunk.Evaluable() {

										public final Object eval()
										{
											return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

												public final Object eval()
												{
													return ((Decorable) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, null, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
												}
											}), ConsCell.nil);
										}
									})}, null);
								}
							}));
						}
		};

		// classMembers is a one-element list pairing fName with false.
		synthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {

						public final Object eval(final DecoratedNode context) {
							final OriginContext originCtx = context.originCtx;
							return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

								public final Object eval() {
									return new Ppair(false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), Boolean.valueOf(false));
								}
							}), ConsCell.nil);
						}
					};

		// constraintPos for the constraint list comes from a pattern match on the class head. If
		// the head is an instContext, the result is a classMemberPos built from the head's class
		// name and boundVars. The nested thunks are evaluated immediately, so the value is
		// computed eagerly once this equation runs.
		childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {

						public final Object eval(final DecoratedNode context) {
							final OriginContext originCtx = context.originCtx;
							return new Thunk(new Thunk.Evaluable() {

								public final Object eval() {
									return new Thunk(new Thunk.Evaluable()
									{
										public final Object eval()
										{
											// The scrutinee is read lazily from the classHead
											// inherited attribute and cast to a Context.
											final Thunk<NContext> matchExpr = new Thunk(new Thunk.Evaluable()
											{
												public final Object eval()
												{
													return (NContext) context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem);
												}
											});

											// Evaluated when no case matches. Perror raises the
											// error "Class head is not an instContext", so this
											// thunk never returns normally.
											final Thunk<Object> matchFail = new Thunk(new Thunk.Evaluable()
											{
												public final Object eval()
												{
													new Thunk(new Thunk.Evaluable()
													{
														public final Object eval()
														{
															return Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core ClassDcl.sv:122:4\n"));
														}
													});
													return Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Class head is not an instContext"));
												}
											});

											return new PatternLazy<DecoratedNode, Object>()
											{
												public final Object eval(final DecoratedNode context, final DecoratedNode scrutineeIter)
												{
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.getNode();
													// Only the instContext production matches. Child 0
													// of that node is read undecorated as the class name
													// string.
													if(scrutineeNode instanceof PinstContext)
													{
														final Thunk<StringCatter> clsPv = new Thunk(new Thunk.Evaluable()
														{
															public final Object eval()
															{
																return (StringCatter) scrutinee.childAsIs(0);
															}
														});
														final Thunk<DecoratedNode> typesPv = new Thunk(new Thunk.Evaluable()
														{
															public final Object eval()
															{
																return scrutinee.childDecorated(1);
															}
														});
														return new Thunk(new Thunk.Evaluable()
														{
															public final Object eval()
															{
																final Thunk<Object> innerMatchFail = new Thunk(new Thunk.Evaluable()
																{
																	public final Object eval()
																	{
																		return matchFail.eval();
																	}
																});

																return new Thunk(new Thunk.Evaluable()
																{
																	public final Object eval()
																	{
																		new Thunk(new Thunk.Evaluable()
																		{
																			public final Object eval()
																			{
																				return innerMatchFail.eval();
																			}
																		});

																		return new Thunk(new Thunk.Evaluable()
																		{
																			public final Object eval()
																			{
																				final Thunk<StringCatter> cls = new Thunk(new Thunk.Evaluable()
																				{
																					public final Object eval()
																					{
																						return clsPv.eval();
																					}
																				});

																				// Builds the position from the matched class name
																				// and this node's boundVars local, which is passed
																				// as an unforced lazy.
																				return new PclassMemberPos(false, cls, context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem));
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
													// A non-matching head that forwards is matched again
													// against its forward. A head that neither matches
													// nor forwards reaches matchFail.
													if(!scrutineeIter.getNode().hasForward()) return matchFail.eval();
													else return eval(context, scrutineeIter.forward());
												}
											}.eval(context, ((NContext) matchExpr.eval()).decorate(context, null, null, null));
										}
									}).eval();
								}
							}).eval();
						}
					};

		// The constraint list is given constraintEnv as its env, rather than the plain env that
		// the type expression receives below.
		childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {

						public final Object eval(final DecoratedNode context) {
							final OriginContext originCtx = context.originCtx;
							return context.inherited(Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem);
						}
					};

		// The type expression resolves names in the ordinary inherited env.
		childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {

						public final Object eval(final DecoratedNode context) {
							final OriginContext originCtx = context.originCtx;
							return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
						}
					};

		// defs is a collection attribute, and its container may already exist if another equation
		// created it first. It is therefore created only when absent, and this production then
		// sets its base value.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] == null) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);

		((CollectionAttribute) (Lazy) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {

						public final Object eval(final DecoratedNode context)
						{
							final OriginContext originCtx = context.originCtx;
							// The base value is a single classMemberDef. It takes the grammar
							// name, this node's location, fName, boundVars, the class head, cl's
							// contexts and ty's type, all passed lazily.
							return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

								public final Object eval()
								{
									return PclassMemberDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk(new Thunk.Evaluable()
									{
										public final Object eval()
										{
											// The location is taken from the undecorated term
											// behind this decorated node and read from its
											// location annotation.
											return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
										}
									}), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
								}
							}), ConsCell.nil);
						}
					});
		// errors is created the same way if absent; this production then adds one piece to it.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);

		((CollectionAttribute) (Lazy) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {

						public final Object eval(final DecoratedNode context)
						{
							final OriginContext originCtx = context.originCtx;
							// Looks up every value declaration named fName in env and counts them.
							// A count above 1 yields one error; a count of 0 or 1 contributes an
							// empty list. For example, two declarations of "g:h:f" give 2 > 1, so
							// one error is produced.
							return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {

								public final Object eval()
								{
									return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {

										public final Object eval()
										{
											return PgetValueDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem));
										}
									})}, null);
								}
							}), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

								public final Object eval()
								{
									return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable()
									{
										public final Object eval()
										{
											// The error is placed at the location of the name
											// child, not at the location of the whole item.
											return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
										}
									}), new Thunk(new Thunk.Evaluable()
									{
										public final Object eval()
										{
											// The message wraps the full name, for example "Value
											// 'g:h:f' is already bound.".
											return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Value '"), new Thunk(new Thunk.Evaluable()
											{
												public final Object eval()
												{
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), new StringCatter("' is already bound.")}, null);
												}
											})}, null);
										}
									}));
								}
							}), ConsCell.nil) : ConsCell.nil;
						}
					});
	}
}
