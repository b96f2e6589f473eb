/*
 * Defines the refLocInterfaceItem production of the InterfaceItem nonterminal, whose three
 * children are lists pairing a Location with a value, type or attribute declaration. Each node
 * holds its children lazily and forces them on first access. Its attribute equations sit in static
 * tables that every instance shares, and initProductionAttributeDefinitions must fill them before
 * any node is decorated. Those equations make isEqual true and seed the valueRefLocs, typeRefLocs
 * and attributeRefLocs collections with the matching child list. Nodes are built through the
 * constructors, through the Prodleton when reifying an AST or constructing from an array, or
 * through the Factory.
 */
package silver.compiler.langserver;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PrefLocInterfaceItem extends NInterfaceItem {

	public final static int i_values = 0;
	public final static int i_types = 1;
	public final static int i_attrs = 2;
	public final static String[] childTypes = new String[]{null,null,null};
	/**
	 * The local-attribute count comes from the package Init, and every local table below is sized
	 * by it, so all of them share one index space.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_refLocInterfaceItem;
	public final static String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one equation per attribute index serves every instance of this
	 * production; they are indexed by attribute index and not by node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer dimension has one slot per child, indexed by i_values, i_types and i_attrs. No
	 * inner arrays are allocated for these children anywhere in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static boolean[] localIsForward = new boolean[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[]{-1,-1,-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Children are stored as Object so that an unevaluated value can sit here until it is
	 * demanded; each getter writes the demanded result back over it.
	 */
	private Object child_values;
	private Object child_types;
	private Object child_attrs;

	/**
	 * The normal constructor for productions.
	 * @param origin The origin information for this node.
	 * @param c_values Child 'values' number 0.
	 * @param c_types Child 'types' number 1.
	 * @param c_attrs Child 'attrs' number 2.
	 * @param isUniqueInvocation Whether this production instance is guaranteed to have only one decoration site.
	 */
	public PrefLocInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_values, final Object c_types, final Object c_attrs) {
		// The origin argument is accepted for signature compatibility but is not stored by this
		// constructor.
		super(isUniqueInvocation);
		this.child_values = c_values;
		this.child_types = c_types;
		this.child_attrs = c_attrs;
	}
	/**
	 * A versatile constructor for productions.
	 * @param origin The origin information for this node.
	 * @param c_values Child 'values' number 0.
	 * @param c_types Child 'types' number 1.
	 * @param c_attrs Child 'attrs' number 2.
	 */
	public PrefLocInterfaceItem(final NOriginInfo origin, final Object c_values, final Object c_types, final Object c_attrs) {
		// Defaults isUniqueInvocation to false, so the node is not assumed to have a single
		// decoration site.
		this(origin, false, c_values, c_types, c_attrs);
	}
	/**
	 * A versatile constructor for productions.
	 * @param c_values Child 'values' number 0.
	 * @param c_types Child 'types' number 1.
	 * @param c_attrs Child 'attrs' number 2.
	 * @param isUniqueInvocation Whether this production instance is guaranteed to have only one decoration site.
	 */
	public PrefLocInterfaceItem(final boolean isUniqueInvocation, final Object c_values, final Object c_types, final Object c_attrs) {
		// Passes a null origin on to the main constructor.
		this(null, isUniqueInvocation, c_values, c_types, c_attrs);
	}
	/**
	 * A versatile constructor for productions.
	 * @param c_values Child 'values' number 0.
	 * @param c_types Child 'types' number 1.
	 * @param c_attrs Child 'attrs' number 2.
	 */
	public PrefLocInterfaceItem(final Object c_values, final Object c_types, final Object c_attrs) {
		this(null, c_values, c_types, c_attrs);
	}
	/** Access the child values.
	 * @return Child 'values' expected to have type [(Location, ValueDclInfo)]*/
	public final ConsCell getChild_values() {
		// Forcing and then storing the result means later calls and getChild return the same
		// ConsCell without demanding again. A child that forces to anything other than a ConsCell
		// fails here with a cast error.
		final ConsCell undecVal = (ConsCell)Util.demand(this.child_values);
		this.child_values = undecVal;
		return undecVal;
	}
	/** Access the child types.
	 * @return Child 'types' expected to have type [(Location, TypeDclInfo)]*/
	public final ConsCell getChild_types() {
		final ConsCell undecVal = (ConsCell)Util.demand(this.child_types);
		this.child_types = undecVal;
		return undecVal;
	}
	/** Access the child attrs.
	 * @return Child 'attrs' expected to have type [(Location, AttributeDclInfo)]*/
	public final ConsCell getChild_attrs() {
		final ConsCell undecVal = (ConsCell)Util.demand(this.child_attrs);
		this.child_attrs = undecVal;
		return undecVal;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes 0 to 2 force the child through its getter; any other index, including a negative
		// one, yields null rather than throwing.
		switch(index) {
		case 0:
			return this.getChild_values();
		case 1:
			return this.getChild_types();
		case 2:
			return this.getChild_attrs();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns whatever is stored, which may still be unevaluated if no
		// getter has run yet.
		switch(index) {
		case 0:
			return this.child_values;
		case 1:
			return this.child_types;
		case 2:
			return this.child_attrs;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index, valid or not, has no decoration
		// site.
		switch(index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared static table, so the result is null for any synthesized attribute that
		// initProductionAttributeDefinitions did not set.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	@Override
	public boolean hasForward(){
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reaching this means a caller ignored hasForward returning false; the exception names the
		// production to make the trace clear.
		throw new SilverInternalError("Production " + "silver:compiler:langserver:refLocInterfaceItem" +" erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index){
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() {
		return "silver:compiler:langserver:refLocInterfaceItem";
	}
	@Override
	public final TypeRep getType() {
		// Unifies each child's runtime type with its declared list type, in the order values,
		// types, attrs. Calling the getters forces all three children. A failed unification or a
		// SilverException from the check is wrapped in a TraceException that names the child.
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), Reflection.getType(this.getChild_values()))) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'values' of production 'silver:compiler:langserver:refLocInterfaceItem'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"))), Reflection.getType(this.getChild_types()))) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'types' of production 'silver:compiler:langserver:refLocInterfaceItem'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"))), Reflection.getType(this.getChild_attrs()))) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:langserver:refLocInterfaceItem'", e);
		}
		// The result is the plain InterfaceItem type, because the production has no type
		// parameters for the children's types to bind.
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}
	static void initProductionAttributeDefinitions(){
		// isEqual is defined as the constant true, so any two nodes of this production compare
		// equal whatever their children hold.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] =
			new Lazy() {
			   @Override
			   public final Object eval(final DecoratedNode context) {
			      
final	OriginContext originCtx;
originCtx = context.originCtx;
return	 true;
			   }
			};
					// The collection object is created only when the slot is empty, so one already
					// placed there by other initialization is kept, and only its base value is set
					// here.
					if(synthesizedAttributes[silver.compiler.langserver.Init.silver_compiler_langserver_valueRefLocs__ON__silver_compiler_driver_util_InterfaceItem]==null){ synthesizedAttributes[silver.compiler.langserver.Init.silver_compiler_langserver_valueRefLocs__ON__silver_compiler_driver_util_InterfaceItem] = new CAvalueRefLocs(silver.compiler.langserver.Init.silver_compiler_langserver_valueRefLocs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.langserver.Init.silver_compiler_langserver_valueRefLocs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			   @Override
			   public final Object eval(final DecoratedNode context) {
			      
final	OriginContext originCtx;
originCtx = context.originCtx;
// The base value is the raw values list, with no decoration; contributions added to the collection
// elsewhere are combined with this base.
return	 context.childAsIs(i_values);
			   }
			});
					if(synthesizedAttributes[silver.compiler.langserver.Init.silver_compiler_langserver_typeRefLocs__ON__silver_compiler_driver_util_InterfaceItem]==null){ synthesizedAttributes[silver.compiler.langserver.Init.silver_compiler_langserver_typeRefLocs__ON__silver_compiler_driver_util_InterfaceItem] = new CAtypeRefLocs(silver.compiler.langserver.Init.silver_compiler_langserver_typeRefLocs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.langserver.Init.silver_compiler_langserver_typeRefLocs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			   @Override
			   public final Object eval(final DecoratedNode context) {
			      
final	OriginContext originCtx;
originCtx = context.originCtx;
// Same pattern as valueRefLocs: the typeRefLocs base is the undecorated types child.
return	 context.childAsIs(i_types);
			   }
			});
					if(synthesizedAttributes[silver.compiler.langserver.Init.silver_compiler_langserver_attributeRefLocs__ON__silver_compiler_driver_util_InterfaceItem]==null){ synthesizedAttributes[silver.compiler.langserver.Init.silver_compiler_langserver_attributeRefLocs__ON__silver_compiler_driver_util_InterfaceItem] = new CAattributeRefLocs(silver.compiler.langserver.Init.silver_compiler_langserver_attributeRefLocs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute)synthesizedAttributes[silver.compiler.langserver.Init.silver_compiler_langserver_attributeRefLocs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			   @Override
			   public final Object eval(final DecoratedNode context) {
			      
final	OriginContext originCtx;
originCtx = context.originCtx;
// Same pattern again: the attributeRefLocs base is the undecorated attrs child.
return	 context.childAsIs(i_attrs);
			   }
			});
	}
	
	/**
	 * A single shared Prodleton instance gives the runtime reflection access to this production.
	 */
	public static final RTTIManager.Prodleton<PrefLocInterfaceItem> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PrefLocInterfaceItem> {public Prodleton(){}
		
		@Override
		public PrefLocInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks run in order: result type first, then child count, then annotations, so a
			// wrong arity never reaches the per-child reification.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			// resultType may hold type variables; unification binds them to InterfaceItem. A call
			// that asks for an unrelated type fails with an error naming both types.
			if(!TypeRep.unify(resultType,givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:langserver:refLocInterfaceItem" + " AST."); }
			if(childASTs.length!=3) { throw new SilverError("Production " + "silver:compiler:langserver:refLocInterfaceItem" + " expected " + "3" + " child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[0];
			// The expected annotation list is empty, so any AST that carries an annotation is
			// rejected. For example, names ["x"] against [] fails and reports "no" expected
			// annotations.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production " + "silver:compiler:langserver:refLocInterfaceItem" + " expected " +  Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +  Util.namesToString(annotationNames, "none") + "."); }
		final Object c_values; {
		
		Object c_values_beforeDecoration = null;
		try {
			// Each child AST is reified against the full list-of-pairs type, so the element type
			// is checked during reification rather than later in getType.
			c_values_beforeDecoration = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), childASTs[0]);
		} catch(final SilverException e) {
			// The wrapper records the production, the child name, the total of 3 children and this
			// child's index 0, so the trace points to the exact argument that failed.
			throw new ChildReifyTraceException("silver:compiler:langserver:refLocInterfaceItem", "values", 3, 0, e);
		}
		c_values = c_values_beforeDecoration;
		}
		
		final Object c_types; {
		
		Object c_types_beforeDecoration = null;
		try {
			c_types_beforeDecoration = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"))), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:langserver:refLocInterfaceItem", "types", 3, 1, e);
		}
		c_types = c_types_beforeDecoration;
		}
		
		final Object c_attrs; {
		
		Object c_attrs_beforeDecoration = null;
		try {
			c_attrs_beforeDecoration = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"))), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:langserver:refLocInterfaceItem", "attrs", 3, 2, e);
		}
		c_attrs = c_attrs_beforeDecoration;
		}
		
			// Uses the three-argument constructor, so a reified node has a null origin and is not
			// marked as a unique invocation.
			return new PrefLocInterfaceItem(c_values, c_types, c_attrs);
		}
		@Override
		public PrefLocInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are taken by position: index 0 is values, 1 is types and 2 is attrs. The
			// array must hold at least three entries, and annos is not read, which matches
			// getAnnoCount returning 0.
			final Object c_values = children[counter];
			counter = counter + 1;
			final Object c_types = children[counter];
			counter = counter + 1;
			final Object c_attrs = children[counter];
			counter = counter + 1;
			counter = 0;
			return new PrefLocInterfaceItem(c_values, c_types, c_attrs);
		}
		@Override
		public String getName() {
			return "silver:compiler:langserver:refLocInterfaceItem";
		}
		@Override
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return NInterfaceItem.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// A readable form of the production signature, used for display; it is not parsed
			// here.
			return "top::InterfaceItem ::= values::[(Location,ValueDclInfo)] types::[(Location,TypeDclInfo)] attrs::[(Location,AttributeDclInfo)] ";
		}
		@Override
		public int getChildCount() {
		return 3;
	}
	@Override
	public int getAnnoCount() {
		return 0;
	}

	public String[] getOccursInh(){
		return occurs_inh;
	}

	@Override
	public String[] getChildTypes(){ return childTypes; }

	@Override
	public Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes;} 

	}
	@Override
	public RTTIManager.Prodleton<PrefLocInterfaceItem> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NInterfaceItem> factory = new Factory();
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		public Factory() {}
		
		@Override
		public final NInterfaceItem invoke(final OriginContext _origin, final Object[] _c, final Object[] _a) {
			// Builds the node from the first three entries of _c; the origin context and
			// annotation array are not passed on.
			return new PrefLocInterfaceItem(_c[0], _c[1], _c[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// The function type is curried: FunctionTypeRep with arity 3 is applied in turn to the
			// values, types and attrs list types and then to InterfaceItem as the result, giving
			// ((((Fn3 values) types) attrs) InterfaceItem).
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:langserver:refLocInterfaceItem";
		}
	}
}
