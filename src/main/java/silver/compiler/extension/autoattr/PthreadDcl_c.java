/*
 * Represents one parsed "thread inh, syn on children;" statement of a production body as a tree
 * node, exposing its seven children lazily and its attribute equations through static tables that
 * every instance shares. The node defines little itself: evalForward rewrites it into a
 * productionStmtAppend of an inherited-side and a synthesized-side declaration, and each side is
 * told whether its attribute name resolves to a collection attribute. The tables stay empty until
 * initProductionAttributeDefinitions fills them with the unparse string, the env passed to both
 * QName children, and empty bases for the productionAttributes and defs collections. The Prodleton
 * rebuilds nodes from reflected ASTs and the Factory builds them from argument arrays, both using
 * the same child order.
 */
package silver.compiler.extension.autoattr;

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

import java.util.Arrays;

import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PthreadDcl_c extends NProductionStmt {

  /**
   * Child index constants follow source order: keyword 0, inh 1, comma 2, syn 3, 'on' 4, children
   * 5, semicolon 6. getChild, getChildLazy, evalUndecorate, reify, constructDirect and the Factory
   * all rely on this same numbering, so reordering children means changing every one of them
   * together.
   */
  public static final int i__G_6 = 0;

  public static final int i_inh = 1;

  public static final int i__G_4 = 2;

  public static final int i_syn = 3;

  public static final int i__G_2 = 4;

  public static final int i_children = 5;

  public static final int i__G_0 = 6;

  /**
   * Declared nonterminal type for each child index; the null entries sit at the four token
   * positions (0, 2, 4, 6), which carry no attributes.
   */
  public static final String[] childTypes = {
			null,
			"silver:compiler:definition:core:QName",
			null,
			"silver:compiler:definition:core:QName",
			null,
			"silver:compiler:extension:autoattr:ChildNameList",
			null,
			
  };
  /**
   * The local attribute count comes from Init, and occurs_local and every local table below are
   * sized by it, so all of them are indexed by the same local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadDcl_c;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so one set of equations serves every instance; each is indexed by
   * attribute number, and a slot nobody assigns stays null, meaning this production gives no
   * equation for that attribute.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Outer arrays have one slot per child (7), but only slots 1, 3 and 5 receive inner arrays in
   * the static block below, so lookups for the token children yield null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
  public static final Lazy[][] childTransDecSites = new Lazy[7][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			-1,
			
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Attribute tables for the decorated children (inh, syn, children)
  static {
    // Inner arrays are sized by the child's own nonterminal (NQName for inh and syn,
    // NChildNameList for children) because attribute numbers are assigned per nonterminal; the
    // translation tables use that nonterminal's synthesized count.
    childInheritedAttributes[i_inh] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_inh] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_inh] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_syn] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_syn] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_syn] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_children] = new Lazy[NChildNameList.num_inh_attrs];
    childTransInheritedAttributes[i_children] = new Lazy[NChildNameList.num_syn_attrs][];
    childTransDecSites[i_children] = new Lazy[NChildNameList.num_syn_attrs];
  }

/**
 * Shared singletons: the prodleton serves reflection (reify, constructDirect) and the factory
 * serves callers that hold the production as a function value.
 */
public static final RTTIManager.Prodleton<PthreadDcl_c> prodleton = new Prodleton();
public static final NodeFactory<NProductionStmt> factory = new Factory();

/**
 * Each child field first holds whatever the constructor received, which may be an unevaluated
 * thunk; the typed getters below overwrite it with the demanded value so later reads skip
 * evaluation.
 */
private Object child_thread;

  private Object child_inh;

  private Object child_comma;

  private Object child_syn;

  private Object child_on;

  private Object child_children;

  private Object child_semi;

/**
 * Children are stored exactly as given, without forcing; isUniqueInvocation and location go to the
 * superclass. The shorter constructors below chain here, filling in a null origin and/or a false
 * isUniqueInvocation.
 */
@SuppressWarnings("unchecked")
public PthreadDcl_c(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_thread, Object c_inh, Object c_comma, Object c_syn, Object c_on, Object c_children, Object c_semi, Object location){
    super(isUniqueInvocation, location);
	this.child_thread = c_thread;
	this.child_inh = c_inh;
	this.child_comma = c_comma;
	this.child_syn = c_syn;
	this.child_on = c_on;
	this.child_children = c_children;
	this.child_semi = c_semi;
}

/**
 * Same as the full constructor with isUniqueInvocation false.
 */
public PthreadDcl_c(final NOriginInfo origin, Object c_thread, Object c_inh, Object c_comma, Object c_syn, Object c_on, Object c_children, Object c_semi, Object location){
    this(origin, false, c_thread, c_inh, c_comma, c_syn, c_on, c_children, c_semi, location);
}


/**
 * Same as the full constructor with a null origin.
 */
public PthreadDcl_c(final boolean isUniqueInvocation, Object c_thread, Object c_inh, Object c_comma, Object c_syn, Object c_on, Object c_children, Object c_semi, Object location){
    this(null, isUniqueInvocation, c_thread, c_inh, c_comma, c_syn, c_on, c_children, c_semi, location);
}

/**
 * Shortest form: null origin and isUniqueInvocation false, the form used by evalUndecorate, reify,
 * constructDirect and the Factory.
 */
public PthreadDcl_c(Object c_thread, Object c_inh, Object c_comma, Object c_syn, Object c_on, Object c_children, Object c_semi, Object location){
    this(null, c_thread, c_inh, c_comma, c_syn, c_on, c_children, c_semi, location);
}

  public final TThread_kwd getChild__G_6() {
    // Util.demand forces a thunk if one is stored; the cast throws ClassCastException if the value
    // is not a TThread_kwd. Writing the result back memoizes it, so the thunk is evaluated at most
    // once through this getter.
    TThread_kwd result = (TThread_kwd)Util.demand(child_thread);
    child_thread=result;
    return result;
  }


  public final NQName getChild_inh() {
    // Same demand-and-memoize pattern as above; the other getters repeat it for their own child
    // type.
    NQName result = (NQName)Util.demand(child_inh);
    child_inh=result;
    return result;
  }


  public final TComma_t getChild__G_4() {
    TComma_t result = (TComma_t)Util.demand(child_comma);
    child_comma=result;
    return result;
  }


  public final NQName getChild_syn() {
    NQName result = (NQName)Util.demand(child_syn);
    child_syn=result;
    return result;
  }


  public final TOn_kwd getChild__G_2() {
    TOn_kwd result = (TOn_kwd)Util.demand(child_on);
    child_on=result;
    return result;
  }


  public final NChildNameList getChild_children() {
    NChildNameList result = (NChildNameList)Util.demand(child_children);
    child_children=result;
    return result;
  }


  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t)Util.demand(child_semi);
    child_semi=result;
    return result;
  }

@Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild__G_6();
    case 1:
      return this.getChild_inh();
    case 2:
      return this.getChild__G_4();
    case 3:
      return this.getChild_syn();
    case 4:
      return this.getChild__G_2();
    case 5:
      return this.getChild_children();
    case 6:
      return this.getChild__G_0();
    default:
      return null;
    }
  }

@Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_thread;
    case 1:
      return this.child_inh;
    case 2:
      return this.child_comma;
    case 3:
      return this.child_syn;
    case 4:
      return this.child_on;
    case 5:
      return this.child_children;
    case 6:
      return this.child_semi;
    default:
      return null;
    }
  }

@Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 7;
  }
  
  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table; a null result means this production gives no equation for
    // that synthesized attribute, which with hasForward true leaves it to the forward tree.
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
   * Rebuilds an undecorated copy: the three nonterminal children are taken back in undecorated
   * form through the decorated context, while the four tokens and the location are reused as
   * stored. The eight-argument constructor sets isUniqueInvocation to false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.extension.autoattr.PthreadDcl_c(
						this.child_thread,
						context.childUndecoratedLazy(i_inh),
						this.child_comma,
						context.childUndecoratedLazy(i_syn),
						this.child_on,
						context.childUndecoratedLazy(i_children),
						this.child_semi,
						this.anno_silver_core_location
    );
  }

  /**
   * Always true, so any attribute without an equation here is answered by the tree that
   * evalForward builds.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds productionStmtAppend(threadInhDcl(...), threadSynDcl(...), location). Every argument is
   * a Thunk or a lazy reference to a child's synthesized attribute, so no name lookup or
   * decoration happens until the forward tree demands that argument.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PproductionStmtAppend(false, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
           return new PthreadInhDcl(false, new Thunk(new
              Thunk.Evaluable<Object>() {
    public final Object eval() {

// The flag is true only if inh's lookupAttribute reports found and the found declaration,
// decorated in this context with no extra inherited attributes, reports isCollection. The &&
// short-circuits: for an unknown name found is false, so the result is false and the dcl is never
// decorated.
return ((Boolean)((DecoratedNode)context.childDecorated(i_inh        ).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()         &&((Boolean)((Decorable)((DecoratedNode)context.childDecorated(i_inh        ).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()          ; 
}}
),
					    context.childDecoratedSynthesizedLazy(i_inh        , silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
					    context.childDecoratedSynthesizedLazy(i_syn        , silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
					    context.childDecoratedSynthesizedLazy(i_children        , Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList),
new Thunk(new
              Thunk.Evaluable<Object>() {
    public final Object eval() {
// The location comes from the term that was decorated, obtained through getTermThatWasDecorated,
// and is cast to Alocation before its location annotation is read.
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), (DecoratedNode)context))).getAnno_silver_core_location() ; 
}}
)
);}}
), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
           // Mirror of the inherited side: threadSynDcl also receives both names, the children ids
           // and a location; the only difference is that its first argument checks the syn child
           // instead of inh.
           return new PthreadSynDcl(false, new Thunk(new
              Thunk.Evaluable<Object>() {
    public final Object eval() {

// Same found-then-isCollection test as the inherited side, applied to the syn child's lookup.
return ((Boolean)((DecoratedNode)context.childDecorated(i_syn        ).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()         &&((Boolean)((Decorable)((DecoratedNode)context.childDecorated(i_syn        ).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()          ; 
}}
),
					    context.childDecoratedSynthesizedLazy(i_inh        , silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
					    context.childDecoratedSynthesizedLazy(i_syn        , silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
					    context.childDecoratedSynthesizedLazy(i_children        , Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList),
new Thunk(new
              Thunk.Evaluable<Object>() {
    public final Object eval() {
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), (DecoratedNode)context))).getAnno_silver_core_location() ; 
}}
)
);}}
), new Thunk(new
              Thunk.Evaluable<Object>() {
    public final Object eval() {
// The append node gets its own location, computed the same way as for the two declarations it
// joins.
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), (DecoratedNode)context))).getAnno_silver_core_location() ; 
}}
)
);
  }
  
  
  public Lazy getForwardInheritedAttributes(final int index) {
      // Reads the shared static table; the index is an inherited attribute number of the forward's
      // nonterminal.
      return forwardInheritedAttributes[index];
  }

@Override
  public Lazy getLocal(final int key) {
    // Local tables are indexed by the local key from Init; with no locals defined in the shown
    // code, any entry read here is null.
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
    // Fully qualified production name; Prodleton.getName and Factory.toString return the same
    // string.
    return "silver:compiler:extension:autoattr:threadDcl_c";
  }

  @Override
  public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Thread_kwd"), Reflection.getType(getChild__G_6()))) {
			  throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
		  throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_inh()))) {
			  throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
		  throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_4()))) {
			  throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
		  throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_syn()))) {
			  throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
		  throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
			  throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
		  throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), Reflection.getType(getChild_children()))) {
			  throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
		  throw new common.exceptions.TraceException("While constructing type of child 'children' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
			  throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
		  throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:threadDcl_c'", e);
		}
  	return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Fills the shared static tables with this production's equations; until it runs, decoration
   * finds null entries for unparse, the children's env and the two collections.
   */
  static void initProductionAttributeDefinitions() {
    // attr langutil:unparse occurs on ProductionStmt
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new
        Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;

// Joins the pieces in source order from the children's unparse values. Example: inh unparses as
// "a", syn as "b" and children as "c", giving "thread a, b on c;".
return new StringCatter(new StringCatter("thread "),
        new StringCatter((StringCatter)context.childDecorated(i_inh        ).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
        new StringCatter(new StringCatter(", "),
        new StringCatter((StringCatter)context.childDecorated(i_syn        ).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
        new StringCatter(new StringCatter(" on "),
        new StringCatter((StringCatter)context.childDecorated(i_children        ).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList),
        new StringCatter(";"))))))); }
        };

    // Index 1 is the inh child: its env is copied from the statement's own inherited env so its
    // name can be looked up.
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new 
	Lazy() {
	  @Override
	  public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
	return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt); }
	};

      // Index 3 is the syn child, given the same env; the children child at index 5 gets no env
      // equation here.
      childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new 
	Lazy() {
	  @Override
	  public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
	return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt); }
	};

{
    // The slot may already hold the collection object from another definition, so one is created
    // only if the slot is null. setBase then gives it the empty list as this production's base
    // value.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
        synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(
                silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt
              );
    }
    ((CollectionAttribute) PthreadDcl_c.synthesizedAttributes[
    		silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt
    	]).setBase(new 
	Lazy() {
	  @Override
	  public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
	return common.ConsCell.nil; }
	});
}

{
    // Same create-if-absent step for the defs collection, again with the empty list as its base
    // value.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
        synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(
                silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt
              );
    }
    ((CollectionAttribute) PthreadDcl_c.synthesizedAttributes[
    		silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt
    	]).setBase(new 
	Lazy() {
	  @Override
	  public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx;
	return common.ConsCell.nil; }
	});
}
    

    
  }


/**
 * Reflection support: builds a node from a reflected AST or from raw child and annotation arrays,
 * checking shape only in reify.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PthreadDcl_c> {

@Override
	public PthreadDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // Checked only when Java assertions are enabled; the name list and the AST list must line up one
  // to one.
  assert annotationNames.length == annotationASTs.length;
    final int ia_silver_core_location = 0;
    // The requested result type must unify with ProductionStmt; otherwise a SilverError names both
    // types.
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
    if (!TypeRep.unify(resultType, givenType)){
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadDcl_c AST.");
    }
		// Exactly seven child ASTs are required, one per position in the signature.
		if (childASTs.length != 7) {
		  throw new SilverError("Production silver:compiler:extension:autoattr:threadDcl_c expected 7 child(ren), but got "+childASTs.length+".");
		}
		final String[] expectedAnnotationNames = new String[] {
		"silver:core:location",
		};
		// Arrays.equals requires exactly the single name "silver:core:location", so a missing or
		// extra annotation is rejected here before any child is reified.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		  throw new SilverError("Production silver:compiler:extension:autoattr:threadDcl_c expected "+Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
		}
// Each child is reified with its expected type; a failure is rethrown as ChildReifyTraceException
// carrying the production name, the child name, the child count 7 and the child's position.
Object c_thread = null;
try {
  c_thread = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Thread_kwd"), childASTs[0]);
} catch (final SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_6", 7, 0, e);
}
Object c_inh = null;
try {
  c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
} catch (final SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "inh", 7, 1, e);
}
Object c_comma = null;
try {
  c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[2]);
} catch (final SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_4", 7, 2, e);
}
Object c_syn = null;
try {
  c_syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[3]);
} catch (final SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "syn", 7, 3, e);
}
Object c_on = null;
try {
  c_on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
} catch (final SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_2", 7, 4, e);
}
Object c_children = null;
try {
  c_children = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), childASTs[5]);
} catch (final SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "children", 7, 5, e);
}
Object c_semi = null;
try {
  c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
} catch (final SilverException e) {
  throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "_G_0", 7, 6, e);
}
Object location = null;
try {
  // Position 0 is safe here because the name check above has already shown that location is the
  // only annotation.
  location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
} catch (final SilverException e) {
  throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadDcl_c", "silver:core:location", e);
}
    // Children stay as reified values; the node is built with a null origin and isUniqueInvocation
    // false.
    return new PthreadDcl_c(c_thread, c_inh, c_comma, c_syn, c_on, c_children, c_semi, location);
}

@Override
	public PthreadDcl_c constructDirect(final Object[] children, final Object[] annos) {
    // Reads children in signature order and the single annotation from position 0 with no shape
    // checks, so arrays shorter than 7 children or 1 annotation throw
    // ArrayIndexOutOfBoundsException.
    int c = 0;Object c_thread = children[c++];Object c_inh = children[c++];Object c_comma = children[c++];Object c_syn = children[c++];Object c_on = children[c++];Object c_children = children[c++];Object c_semi = children[c++];
    c=0; Object location = annos[c++];
    return new PthreadDcl_c( c_thread,  c_inh,  c_comma,  c_syn,  c_on,  c_children,  c_semi,  location);
}

@Override
		public String getName() {
		return "silver:compiler:extension:autoattr:threadDcl_c";
	}
	
	@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
		return silver.compiler.definition.core.NProductionStmt.nonterminalton;
	}
	
	@Override
		public String getTypeUnparse() {
		// Human-readable signature; child names and order match the index constants at the top of
		// the class.
		return "top::ProductionStmt ::= 'thread' inh::QName ',' syn::QName 'on' children::ChildNameList ';' ";
	}
	
	@Override
		public int getChildCount() { return 7; }
	
	@Override
		public int getAnnoCount() { return 1; }

  public String[] getOccursInh() { return occurs_inh; }

  @Override
  public String[] getChildTypes() { return childTypes; }

  @Override
  public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

}

@Override
  public RTTIManager.Prodleton<PthreadDcl_c> getProdleton() {
    return prodleton;
  }


/**
 * Function-value form of the production, used where the constructor is passed around as a value.
 */
public static final class Factory extends NodeFactory<NProductionStmt> {

  @SuppressWarnings("unchecked")
  @Override
  public final NProductionStmt invoke(final OriginContext _origin, final Object[] children, final Object[] annotations) {
      // Children are taken positionally, 0 to 6 in signature order, and annotations[0] is the
      // location.
      return new PthreadDcl_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // Curried type: a seven-argument function with one named annotation "location", applied in
    // turn to each child type in signature order, then to Location, with ProductionStmt as the
    // result.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Thread_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
  }

@Override
		public final String toString() {
		// Returns the production's full name, the same string as getName.
		return "silver:compiler:extension:autoattr:threadDcl_c";
	}
}

}
