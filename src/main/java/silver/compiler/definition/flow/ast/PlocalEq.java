/*
 * A tree node for the localEq production of the FlowDef nonterminal, with six children: the
 * strings prod, fName and typeName, the booleans isNT and isFwrd, and a list of FlowVertex values
 * called deps. Children are stored as they arrive, possibly unevaluated, and the typed getters
 * force them on first use and cache the result. Static tables, indexed by attribute numbers from
 * Init, hold the production's equations; initProductionAttributeDefinitions fills in
 * localTreeContribs, prodGraphContribs and flowEdges. The Prodleton rebuilds nodes from an AST
 * with type, child-count and annotation checks, while Factory and constructDirect build them from
 * positional arrays.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production class for FlowDef; it never forwards, so its attributes come only from the static
 * equation tables below.
 */
public final class PlocalEq extends NFlowDef  {
	/**
	 * Child positions used by getChild, getChildLazy and the equations' childAsIsLazy calls; they
	 * must match the constructor parameter order and the childASTs indexes used in reify.
	 */
	public final static int i_prod = 0;
	public final static int i_fName = 1;
	public final static int i_typeName = 2;
	public final static int i_isNT = 3;
	public final static int i_isFwrd = 4;
	public final static int i_deps = 5;

	/**
	 * One null entry per child, in the same order as the i_ constants; returned as is by
	 * Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {null,null,null,null,null,null};
	
	/**
	 * Number of local attributes, taken from Init; it sizes every local table declared below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localEq;
	
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Shared by every PlocalEq instance; entries stay null unless some equation is installed for
	 * that index.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	
	/**
	 * One row per child, six in all; rows that are never assigned stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
	
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	
	/**
	 * Every child has -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	/**
	 * Holds either an unevaluated value or, after the first getChild_prod call, the forced
	 * StringCatter.
	 */
	private Object child_prod;
	/**
	 * Util.demand forces the stored object, and writing the result back means later calls skip
	 * evaluation; the cast fails if the child does not hold a StringCatter.
	 */
	public final StringCatter getChild_prod() {
		StringCatter results = (StringCatter) common.Util.demand(child_prod);
		child_prod = results;
		return results;
	}

	private Object child_fName;
	public final StringCatter getChild_fName() {
		StringCatter results = (StringCatter) common.Util.demand(child_fName);
		child_fName = results;
		return results;
	}

	private Object child_typeName;
	public final StringCatter getChild_typeName() {
		StringCatter results = (StringCatter) common.Util.demand(child_typeName);
		child_typeName = results;
		return results;
	}

	/**
	 * Same force-and-cache pattern as child_prod, but the value must be a Boolean.
	 */
	private Object child_isNT;
	public final java.lang.Boolean getChild_isNT() {
		java.lang.Boolean results = (java.lang.Boolean) common.Util.demand(child_isNT);
		child_isNT = results;
		return results;
	}

	private Object child_isFwrd;
	public final java.lang.Boolean getChild_isFwrd() {
		java.lang.Boolean results = (java.lang.Boolean) common.Util.demand(child_isFwrd);
		child_isFwrd = results;
		return results;
	}

	/**
	 * Forced to a ConsCell, the list form that flowEdges maps over.
	 */
	private Object child_deps;
	public final common.ConsCell getChild_deps() {
		common.ConsCell results = (common.ConsCell) common.Util.demand(child_deps);
		child_deps = results;
		return results;
	}

	/**
	 * Forces the child at the index and caches it through the typed getter; any index outside 0 to
	 * 5 returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0 : return this.getChild_prod();
			case 1 : return this.getChild_fName();
			case 2 : return this.getChild_typeName();
			case 3 : return this.getChild_isNT();
			case 4 : return this.getChild_isFwrd();
			case 5 : return this.getChild_deps();
			default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing or caching it, so the result may still be
	 * unevaluated; indexes outside 0 to 5 give null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0 : return this.child_prod;
			case 1 : return this.child_fName;
			case 2 : return this.child_typeName;
			case 3 : return this.child_isNT;
			case 4 : return this.child_isFwrd;
			case 5 : return this.child_deps;
			default: return null;
		}
	}

	
	
	/**
	 * No child has a declaration site here, so every index returns null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
	return 6;
	}

	/**
	 * Looks up the shared static table; an entry is null unless initProductionAttributeDefinitions
	 * or another assignment has filled it.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
		
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}	
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
		
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}	
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
		
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	/**
	 * The node is already in its undecorated form, so it returns itself.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * Callers are expected to check this before calling evalForward.
	 */
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only if something ignores hasForward returning false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:localEq erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	
	public Lazy getLocalDecSite(final int key) {
		return this.localDecSites[key];
	}

	public boolean getLocalIsForward(final int key) {
		return this.localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final java.lang.String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public java.lang.String getName() {
		return "silver:compiler:definition:flow:ast:localEq";
	}
	
	/**
	 * Forces each child and unifies its runtime type with the declared one, in child order; the
	 * first mismatch throws, wrapped in a TraceException naming that child. If all six succeed,
	 * the node's type is FlowDef.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify((new BaseTypeRep((String)("String"))),common.Reflection.getType(this.getChild_prod())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:localEq'",e);
		}
		try {
			if(!TypeRep.unify((new BaseTypeRep((String)("String"))),common.Reflection.getType(this.getChild_fName())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localEq'",e);
		}
		try {
			if(!TypeRep.unify((new BaseTypeRep((String)("String"))),common.Reflection.getType(this.getChild_typeName())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'typeName' of production 'silver:compiler:definition:flow:ast:localEq'",e);
		}
		try {
			if(!TypeRep.unify((new BaseTypeRep((String)("Boolean"))),common.Reflection.getType(this.getChild_isNT())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'isNT' of production 'silver:compiler:definition:flow:ast:localEq'",e);
		}
		try {
			if(!TypeRep.unify((new BaseTypeRep((String)("Boolean"))),common.Reflection.getType(this.getChild_isFwrd())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'isFwrd' of production 'silver:compiler:definition:flow:ast:localEq'",e);
		}
		try {
			// The expected type for deps is the list type constructor applied to FlowVertex.
			if(!TypeRep.unify((new AppTypeRep((new BaseTypeRep((String)("[]"))),(new BaseTypeRep((String)("silver:compiler:definition:flow:ast:FlowVertex"))))),common.Reflection.getType(this.getChild_deps())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:localEq'",e);
		}
		return (new common.BaseTypeRep((String)("silver:compiler:definition:flow:ast:FlowDef")));
	}
	
	/**
	 * Installs the production's equations into the shared synthesized table and must run before
	 * those attributes are demanded. Each of the two collection attributes is created only when
	 * its slot is still null, so an existing collection object is reused and only its base is set,
	 * while flowEdges is assigned outright and replaces any earlier entry.
	 */
	static void initProductionAttributeDefinitions() {
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAlocalTreeContribs(Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
			new Lazy() {
			// The base contribution is a one-element list holding a pair of a thunk for
			// Pcrossnames over prod and fName and this node in undecorated form.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {public final Object eval() {
								// childAsIsLazy hands over the prod and fName children without
								// forcing them here, and the whole call sits inside a thunk, so it
								// runs only if the pair's first component is demanded.
								return silver.compiler.definition.flow.ast.Pcrossnames.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_prod), context.childAsIsLazy(i_fName));
								}
								}), (silver.compiler.definition.flow.ast.NFlowDef)context.undecorate());
					}
				}), common.ConsCell.nil);
			}
		}
		);
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
			new Lazy() {
			// The base contribution is a one-element list pairing the prod child with this node
			// undecorated.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Ppair(false, context.childAsIsLazy(i_prod), (silver.compiler.definition.flow.ast.NFlowDef)context.undecorate());
					}
				}), common.ConsCell.nil);
			}
		}
		);
		// Maps a partially applied Ppair over deps, with argument position 0 fixed to a
		// PlocalEqVertex built from fName. For deps [a, b] the result is [pair(V, a), pair(V, b)],
		// where V is that vertex; the same V thunk is passed to every pair.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.core.Ppair.factory.invokePartial(new int[]{0},new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PlocalEqVertex(false, context.childAsIsLazy(i_fName));
							}
						})});
					}
				}), context.childAsIsLazy(i_deps)}, null);
			}
		};
	}

	/**
	 * Single shared instance returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PlocalEq> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlocalEq> {
		/**
		 * Rebuilds a node from its AST. It first checks that the requested result type unifies
		 * with FlowDef, then that there are exactly six children and no annotations, then reifies
		 * each child against its declared type in order.
		 */
		public PlocalEq reify(NAST origAST, common.ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; otherwise arrays of different lengths
			// pass on to the annotation check.
			assert(annotationNames.length == annotationASTs.length);
	
	        {
	          TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
	          if(!TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localEq AST.");
	        }
	      
	      // The count is checked before childASTs[0] to childASTs[5] are read, so a short array
	      // gives this error rather than an index exception.
	      if(childASTs.length != 6) throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:localEq expected 6 child(ren), but got " + childASTs.length + ".");
	    {
	      String[] expectedAnnotationNames = new String[0];
	      // The expected array is empty, so this passes only when no annotation names are
	      // supplied.
	      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:localEq expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    
	    Object c_prod = null;
	    
	    Object c_fName = null;
	    
	    Object c_typeName = null;
	    
	    Object c_isNT = null;
	    
	    Object c_isFwrd = null;
	    
	    Object c_deps = null;
	    
		// Each failure is rewrapped with the child's name, the child count 6 and its position, so
		// the message shows which child could not be reified.
		try {
			c_prod = common.Reflection.reify(rules, (new common.BaseTypeRep("String")), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "prod", 6, 0, e);
		}
	    
		try {
			c_fName = common.Reflection.reify(rules, (new common.BaseTypeRep("String")), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "fName", 6, 1, e);
		}
	    
		try {
			c_typeName = common.Reflection.reify(rules, (new common.BaseTypeRep("String")), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "typeName", 6, 2, e);
		}
	    
		try {
			c_isNT = common.Reflection.reify(rules, (new common.BaseTypeRep("Boolean")), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "isNT", 6, 3, e);
		}
	    
		try {
			c_isFwrd = common.Reflection.reify(rules, (new common.BaseTypeRep("Boolean")), childASTs[4]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "isFwrd", 6, 4, e);
		}
	    
		try {
			// deps must reify as a list of FlowVertex, the same type that getType checks.
			c_deps = common.Reflection.reify(rules, (new common.AppTypeRep((new common.BaseTypeRep((String)("[]"))),(new common.BaseTypeRep((String)("silver:compiler:definition:flow:ast:FlowVertex"))))), childASTs[5]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:localEq", "deps", 6, 5, e);
		}
	    

			return new PlocalEq(c_prod, c_fName, c_typeName, c_isNT, c_isFwrd, c_deps);
		}
		
		/**
		 * Takes the first six entries of children in child order and passes them to the
		 * constructor unforced; annos is not read, and a children array shorter than six throws an
		 * index exception.
		 */
		public PlocalEq constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			
			Object c_prod = children[counter];
			counter++;
			Object c_fName = children[counter];
			counter++;
			Object c_typeName = children[counter];
			counter++;
			Object c_isNT = children[counter];
			counter++;
			Object c_isFwrd = children[counter];
			counter++;
			Object c_deps = children[counter];
			counter++;
			
			counter = 0;
			
			
			return new PlocalEq(c_prod, c_fName, c_typeName, c_isNT, c_isFwrd, c_deps);
		}
	
		
		public String getName() {
			return "silver:compiler:definition:flow:ast:localEq";
		}
		
		public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
			return NFlowDef.nonterminalton;
		}
		
		public String getTypeUnparse() {
			// Signature text with the children in the same order as the i_ constants.
			return "top::FlowDef ::= prod::String fName::String typeName::String isNT::Boolean isFwrd::Boolean deps::[FlowVertex] ";
		}
	
		public int getChildCount() {
			return 6;
		}
	
		public int getAnnoCount() {
			return 0;
		}
		
		/**
		 * occurs_inh is not declared in this class, so it comes from a supertype.
		 */
		public String[] getOccursInh() {
			return PlocalEq.occurs_inh;
		}
	
		public String[] getChildTypes() {
			return PlocalEq.childTypes;
		}
		
		public Lazy[][] getChildInheritedAttributes() {
			return PlocalEq.childInheritedAttributes;
		}
	}
	
	public RTTIManager.Prodleton<PlocalEq> getProdleton() {
		return prodleton;
	}
	
	
	/**
	 * Stores each child exactly as given, evaluated or not; the typed getters force them later.
	 */
	public PlocalEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_isFwrd, final Object c_deps) {
super(isUniqueInvocation);
		
		this.child_prod = c_prod;
		
		this.child_fName = c_fName;
		
		this.child_typeName = c_typeName;
		
		this.child_isNT = c_isNT;
		
		this.child_isFwrd = c_isFwrd;
		
		this.child_deps = c_deps;
		
	}
	
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PlocalEq(final NOriginInfo origin, final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_isFwrd, final Object c_deps) {
this(origin, false, c_prod, c_fName, c_typeName, c_isNT, c_isFwrd, c_deps);
	}
	
	/**
	 * Passes a null origin.
	 */
	public PlocalEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_isFwrd, final Object c_deps) {
this(null, isUniqueInvocation, c_prod, c_fName, c_typeName, c_isNT, c_isFwrd, c_deps);
	}
	
	/**
	 * Sets both defaults: null origin and isUniqueInvocation false.
	 */
	public PlocalEq(final Object c_prod, final Object c_fName, final Object c_typeName, final Object c_isNT, final Object c_isFwrd, final Object c_deps) {
this(null, c_prod, c_fName, c_typeName, c_isNT, c_isFwrd, c_deps);
	}
	
	/**
	 * Shared factory that builds PlocalEq nodes as FlowDef values.
	 */
	public static final NodeFactory<NFlowDef> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlowDef> {
		public Factory() {}
		
		/**
		 * Reads the six children by position and uses the shortest constructor, so the node has a
		 * null origin and isUniqueInvocation false; neither originCtx nor annotations is read.
		 */
		public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlocalEq(children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		
		/**
		 * Builds the curried function type: a six-argument function type applied in turn to
		 * String, String, String, Boolean, Boolean and a list of FlowVertex, with FlowDef applied
		 * last as the result type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]),(new BaseTypeRep((String)("String")))),(new BaseTypeRep((String)("String")))),(new BaseTypeRep((String)("String")))),(new BaseTypeRep((String)("Boolean")))),(new BaseTypeRep((String)("Boolean")))),(new AppTypeRep((new BaseTypeRep((String)("[]"))),(new BaseTypeRep((String)("silver:compiler:definition:flow:ast:FlowVertex")))))),(new BaseTypeRep((String)("silver:compiler:definition:flow:ast:FlowDef"))));
		}
		
		/**
		 * Gives the same production name as getName.
		 */
		public final String toString() {
			return "silver:compiler:definition:flow:ast:localEq";
		}
	}
}
