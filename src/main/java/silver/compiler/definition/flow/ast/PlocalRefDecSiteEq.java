/*
 * Represents one FlowDef node with five children: a production name, a local name, an alwaysDec
 * flag, a VertexType decoration site and a list of attribute names. It also supplies the equations
 * that turn that node into flow-graph data. Instances are built through the constructors, through
 * Factory, or from a reflected AST via Prodleton.reify, and children are held as given until a
 * typed getter demands them. Every attribute table is a static array shared by all instances and
 * filled by initProductionAttributeDefinitions, which has to run before any instance is decorated.
 * Decoration then answers prodGraphContribs, flowEdges, refPossibleDecSiteContribs and
 * refDecSiteContribs from those tables, and refDecSiteContribs reads refPossibleDecSiteContribs
 * when alwaysDec is true.
 */
package silver.compiler.definition.flow.ast;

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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

/**
 * Node class for the localRefDecSiteEq production. It never forwards, and per childTypes only
 * child 3, decSite, is a nonterminal that receives inherited attributes.
 */
public final class PlocalRefDecSiteEq extends NFlowDef {

	/**
	 * Child indices match the positional order used by the constructors, getChild, getChildLazy,
	 * reify, constructDirect and Factory.invoke, so reordering any one of them breaks the others.
	 */
	public static final int i_prod = 0;
	public static final int i_fName = 1;
	public static final int i_alwaysDec = 2;
	public static final int i_decSite = 3;
	public static final int i_attrs = 4;
	/**
	 * Holds the nonterminal type name for each child index, or null for string, boolean and list
	 * children; only index 3 names a nonterminal.
	 */
	public static final String[] childTypes = { null, null, null, "silver:compiler:definition:flow:ast:VertexType", null };

	/**
	 * The local attribute count comes from the package Init class; every local table below is
	 * sized by it, and getNumberOfLocalAttrs reports it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localRefDecSiteEq;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by every instance, indexed by attribute numbers assigned
	 * in Init. Slots stay null until initProductionAttributeDefinitions fills the ones this
	 * production defines.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer arrays have one slot per child. Each slot stays null except decSite's, which the
	 * static block fills.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// decSite is the only nonterminal child that gets decorated
		childInheritedAttributes[i_decSite] = new Lazy[NVertexType.num_inh_attrs];
		// Translation-attribute tables are indexed by VertexType synthesized attribute number, so
		// they are sized by num_syn_attrs. The inherited table just above uses num_inh_attrs.
		childTransInheritedAttributes[i_decSite] = new Lazy[NVertexType.num_syn_attrs][];
		childTransDecSites[i_decSite] = new Lazy[NVertexType.num_syn_attrs];
	}
	
	/**
	 * Each child field holds the value passed at construction until its typed getter runs, then
	 * holds the demanded result.
	 */
	private Object child_prod;
	private Object child_fName;
	private Object child_alwaysDec;
	private Object child_decSite;
	private Object child_attrs;

	/**
	 * Stores the five children without demanding them, so constructing a node never evaluates
	 * child computations; isUniqueInvocation is passed up to NFlowDef.
	 */
	public PlocalRefDecSiteEq(final NOriginInfo origin,
				boolean isUniqueInvocation, Object c_prod, Object c_fName, Object c_alwaysDec, Object c_decSite, Object c_attrs) {
		super(isUniqueInvocation);

		child_prod = c_prod;
		child_fName = c_fName;
		child_alwaysDec = c_alwaysDec;
		child_decSite = c_decSite;
		child_attrs = c_attrs;

	}

	/**
	 * Convenience overloads default isUniqueInvocation to false and origin to null, and all of
	 * them end in the main constructor.
	 */
	public PlocalRefDecSiteEq(final NOriginInfo origin,
				Object c_prod, Object c_fName, Object c_alwaysDec, Object c_decSite, Object c_attrs) {
		this(origin, false, c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
	}

	public PlocalRefDecSiteEq(boolean isUniqueInvocation, Object c_prod, Object c_fName, Object c_alwaysDec, Object c_decSite, Object c_attrs) {
		this(null, isUniqueInvocation, c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
	}

	public PlocalRefDecSiteEq(Object c_prod, Object c_fName, Object c_alwaysDec, Object c_decSite, Object c_attrs) {
		this(null, c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
	}

	/**
	 * Demands the stored child, casts it to the declared type and writes the result back to the
	 * field, so later calls skip the demand. A child of the wrong runtime type fails here with a
	 * ClassCastException.
	 */
	public final StringCatter getChild_prod() {
		StringCatter result = (StringCatter)Util.demand(this.child_prod);
		this.child_prod = result;
		return result;
	}

	public final StringCatter getChild_fName() {
		StringCatter result = (StringCatter)Util.demand(this.child_fName);
		this.child_fName = result;
		return result;
	}

	public final Boolean getChild_alwaysDec() {
		Boolean result = (Boolean)Util.demand(this.child_alwaysDec);
		this.child_alwaysDec = result;
		return result;
	}

	/**
	 * decSite is cast to NVertexType, the undecorated nonterminal; the decorated form is obtained
	 * through a DecoratedNode context.
	 */
	public final NVertexType getChild_decSite() {
		NVertexType result = (NVertexType)Util.demand(this.child_decSite);
		this.child_decSite = result;
		return result;
	}

	public final ConsCell getChild_attrs() {
		ConsCell result = (ConsCell)Util.demand(this.child_attrs);
		this.child_attrs = result;
		return result;
	}

	/**
	 * Goes through the typed getters, so it forces and caches the child. Indices outside 0 to 4
	 * return null rather than throwing.
	 */
	@Override
	public Object getChild(int index) {
		switch(index) {
			case 0: return getChild_prod();
			case 1: return getChild_fName();
			case 2: return getChild_alwaysDec();
			case 3: return getChild_decSite();
			case 4: return getChild_attrs();
			default: return null;
		}
	}

	/**
	 * Returns the raw field without demanding it, so callers may receive an unforced value; once a
	 * typed getter has run, the forced value comes back instead.
	 */
	@Override
	public Object getChildLazy(int index) {
		switch(index) {
			case 0: return this.child_prod;
			case 1: return this.child_fName;
			case 2: return this.child_alwaysDec;
			case 3: return this.child_decSite;
			case 4: return this.child_attrs;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site of its own here, so every index, including decSite's, yields
	 * null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * Single shared reflection helper for this production, also returned by getProdleton.
	 */
	public static final Prodleton prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PlocalRefDecSiteEq> {

		/**
		 * Rebuilds a node from a reflected AST. It first checks that the expected type unifies
		 * with FlowDef, then that there are exactly five subnodes and no annotations, then reifies
		 * each subnode against its declared type in order. A failure in child k is rethrown with
		 * the child's name and index; for example, a bad Boolean in subnodes[2] reports alwaysDec
		 * at index 2 of 5.
		 */
		public PlocalRefDecSiteEq reify(final NAST pt, final ConsCell params, final TypeRep expected, NAST[] subnodes, String[] annotationNames, NAST[] annotationASTs) {
			TypeRep given;

			assert annotationNames.length == annotationASTs.length;

			given = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			if (!TypeRep.unify(expected, given)) {
			  throw new SilverError("reify is constructing " + expected.toString() + ", but found " + given.toString() + " production " + "silver:compiler:definition:flow:ast:localRefDecSiteEq" + " AST.");
			}

			if (subnodes.length != 5) {
			  throw new SilverError("Production silver:compiler:definition:flow:ast:localRefDecSiteEq expected 5 child(ren), but got " + subnodes.length + ".");
			}

			String[] expectedAnnotationNames;
			// The production declares no annotations, so only an empty annotationNames array
			// passes Arrays.equals.
			expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			  throw new SilverError("Production silver:compiler:definition:flow:ast:localRefDecSiteEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_prod;
			try {
				c_prod = Reflection.reify(params, new BaseTypeRep("String"), subnodes[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "prod", 5, 0, e);
			}

			Object c_fName;
			try {
				c_fName = Reflection.reify(params, new BaseTypeRep("String"), subnodes[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "fName", 5, 1, e);
			}

			Object c_alwaysDec;
			try {
				c_alwaysDec = Reflection.reify(params, new BaseTypeRep("Boolean"), subnodes[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "alwaysDec", 5, 2, e);
			}

			Object c_decSite;
			try {
				c_decSite = Reflection.reify(params, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), subnodes[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "decSite", 5, 3, e);
			}

			Object c_attrs;
			try {
				// attrs is reified as a list of strings, a type built by applying the []
				// constructor to String.
				c_attrs = Reflection.reify(params, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), subnodes[4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localRefDecSiteEq", "attrs", 5, 4, e);
			}

			return new PlocalRefDecSiteEq(c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
		}

		/**
		 * Takes the children positionally, from index 0 to 4, with no type or length checks. The
		 * annotations array is not read because the production has none.
		 */
		public PlocalRefDecSiteEq constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			Object c_prod = children[counter++];
			Object c_fName = children[counter++];
			Object c_alwaysDec = children[counter++];
			Object c_decSite = children[counter++];
			Object c_attrs = children[counter++];
			counter = 0;
			return new PlocalRefDecSiteEq(c_prod, c_fName, c_alwaysDec, c_decSite, c_attrs);
		}

		public String getName() {
			return "silver:compiler:definition:flow:ast:localRefDecSiteEq";
		}

		/**
		 * Links this production to the FlowDef nonterminal's shared reflection data.
		 */
		public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
			return NFlowDef.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::FlowDef ::= prod::String fName::String alwaysDec::Boolean decSite::VertexType attrs::[String] ";
		}

		public int getChildCount() {
			return 5;
		}

		public int getAnnoCount() {
			return 0;
		}

		/**
		 * occurs_inh is inherited from NFlowDef, so reflection sees the inherited attribute names
		 * of FlowDef.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return PlocalRefDecSiteEq.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PlocalRefDecSiteEq.childInheritedAttributes;
		}

	}

	/**
	 * Each of these accessors indexes a shared static table. An index outside the range assigned
	 * in Init throws ArrayIndexOutOfBoundsException, and a slot that was never filled returns
	 * null.
	 */
	public Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return this.localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return this.childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return this.localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return this.childTransDecSites[key];
	}

	/**
	 * Builds an undecorated copy of the node. The prod, fName, alwaysDec and attrs children are
	 * reused exactly as stored, while decSite comes from the context's undecorated view of child 3
	 * instead of the stored field.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PlocalRefDecSiteEq(child_prod, child_fName, child_alwaysDec, context.childUndecoratedLazy(i_decSite), child_attrs);
	}

	/**
	 * Reports no forward, so decoration should never call evalForward; if it is called anyway, it
	 * throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:ast:localRefDecSiteEq erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(int index) {
		return this.forwardInheritedAttributes[index];
	}

	public RTTIManager.Prodleton<PlocalRefDecSiteEq> getProdleton() {
		return prodleton;
	}

	/**
	 * Local accessors index tables sized by num_local_attrs, so any key must fall below that
	 * count.
	 */
	@Override
	public Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return this.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return this.localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	/**
	 * Used when the production is invoked as a function value. Children arrive positionally, and
	 * originCtx and annotations are not read.
	 */
	public static final Factory factory = new Factory();
	public static final class Factory extends NodeFactory<NFlowDef> {
		public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlocalRefDecSiteEq(children[0], children[1], children[2], children[3], children[4]);
		}

		/**
		 * Curried type: String, String, Boolean, VertexType and [String] are applied one at a time
		 * to a five-argument function, giving FlowDef.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
		}

		public final String toString() {
			return "silver:compiler:definition:flow:ast:localRefDecSiteEq";
		}
	}

	public String getName() {
		return "silver:compiler:definition:flow:ast:localRefDecSiteEq";
	}

	/**
	 * Demands each child in the order prod, fName, alwaysDec, decSite, attrs and unifies its
	 * runtime type with its declared type. The first mismatch throws, wrapped in a TraceException
	 * that names that child. No type variables are involved, so success always returns plain
	 * FlowDef.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prod()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_alwaysDec()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'alwaysDec' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(getChild_decSite()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'decSite' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
		}

		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_attrs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:definition:flow:ast:localRefDecSiteEq'", e);
		}

		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
	}
	/**
	 * Installs this production's equations into the shared synthesized table. For each of the
	 * three collection attributes it creates the collection object only if the slot is empty and
	 * then sets its base, so a repeated call keeps the same object and replaces only the base.
	 * flowEdges is a plain Lazy that is overwritten on every call.
	 */
	static void initProductionAttributeDefinitions() {
		// The base for prodGraphContribs is a one-element list pairing the unevaluated prod string
		// with this node in undecorated form.
		if(PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new silver.compiler.definition.flow.ast.CAprodGraphContribs(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) { OriginContext originCtx = context.originCtx;
// silver:compiler:definition:flow:ast:localRefDecSiteEq:top::FlowDef.i_prodGraphContribs
// [(prod, top)]
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return
  new Ppair(false, context.childAsIsLazy(i_prod), (NFlowDef)context.undecorate());
}}), ConsCell.nil); }});
		// flowEdges maps a lambda over attrs. Each attribute name n yields a pair whose first
		// vertex is localInhVertex(fName, n) and whose second is the result of calling decSite's
		// inhVertex function on n. For attrs [a, b] this gives two pairs in that order; an empty
		// attrs gives an empty list.
		PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() { @Override public final Object eval(final DecoratedNode context) { OriginContext originCtx = context.originCtx;
// silver:compiler:definition:flow:ast:localRefDecSiteEq:top::FlowDef.i_flowEdges
// [ pair(localInhVertex(fName, ^n), (decSite.inhVertex)(n)) | n <- attrs ]
return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
new NodeFactory<silver.core.NPair>() {
	// Both parts of each pair are thunks, so neither the local vertex nor decSite's decoration is
	// evaluated until that part is read. Index 0 of lambda_100017_args is the attribute name n.
	public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] lambda_100017_args, final Object[] namedArgs) {
	 return
	  new Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return
	    new PlocalInhVertex(false, context.childAsIsLazy(i_fName), new Thunk<Object>(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return
	      Util.demandIndex(lambda_100017_args, 0);
	  }}));
	}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return
	  ((NodeFactory)context.childDecorated(i_decSite).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return
	    Util.demandIndex(lambda_100017_args, 0);
	}})}, null);
	}}));
	}
	// Lambda type: takes a String and returns a Pair of two FlowVertex values.
	public final TypeRep getType() { return new AppTypeRep(
	  new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")),
	  new AppTypeRep(
	    new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")),
	    new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")
	  )
	  );
	}

	// Text shown when the lambda is printed.
	public final String toString() {
		return "lambda at silver:compiler:definition:flow:ast:Flow.sv:446:22";
	}
 },
      
      context.childAsIsLazy(i_attrs) }, null);
}};
		// The base for refPossibleDecSiteContribs is a single pair of fName with decSite in
		// undecorated form. It is produced whatever alwaysDec holds.
		if(PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new silver.compiler.definition.flow.ast.CArefPossibleDecSiteContribs(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) { OriginContext originCtx = context.originCtx;
// silver:compiler:definition:flow:ast:localRefDecSiteEq:top::FlowDef.i_refPossibleDecSiteContribs
// [ (fName, ^decSite) ]
return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return
  
  new Ppair(false, context.childAsIsLazy(i_fName), Thunk.transformUndecorate(context.childDecoratedLazy(i_decSite)));
}}), ConsCell.nil); }});
		// The base for refDecSiteContribs demands alwaysDec. When true, it returns this decorated
		// node's refPossibleDecSiteContribs attribute value, read through the context rather than
		// from the base above; when false, it returns the empty list.
		if(PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
			PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new silver.compiler.definition.flow.ast.CArefDecSiteContribs(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}
		((CollectionAttribute)PlocalRefDecSiteEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) { OriginContext originCtx = context.originCtx;
// silver:compiler:definition:flow:ast:localRefDecSiteEq:top::FlowDef.i_refDecSiteContribs
// if alwaysDec then refPossibleDecSiteContribs else []
return ((((Boolean)context.childAsIs(i_alwaysDec)).booleanValue()) ? (context.synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef)) : (ConsCell.nil)); }});
	}
}
