/*
 * Represents a one-element ChildNameList built from a single ChildName child plus a location
 * annotation. The child is stored as given, possibly unevaluated, and is forced and cached the
 * first time getChild_id runs. The attribute equations live in static Lazy tables that every
 * instance shares; initProductionAttributeDefinitions fills them, and the runtime reads them
 * through the getters using indices from Init. The node never forwards. Factory builds instances
 * from positional child and annotation arrays, while Prodleton can also rebuild one from an AST
 * after checking its type, child count and annotation names.
 */
package silver.compiler.extension.autoattr;

public  final class PidSingle extends silver.compiler.extension.autoattr.NChildNameList {

	/**
	 * Position of the only child; it selects that child's slot in the per-child tables and is the
	 * case handled by getChild and getChildLazy.
	 */
	public static final int i_id = 0;
	public static final String[] childTypes = { "silver:compiler:extension:autoattr:ChildName", };
	/**
	 * Every local-attribute table below is sized from this count, which Init supplies.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_idSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.extension.autoattr.NChildNameList.num_inh_attrs];  
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.extension.autoattr.NChildNameList.num_syn_attrs];
	/**
	 * The outer dimension is 1 because there is exactly one child; the inner arrays are allocated
	 * in the static block below.
	 */
	public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [1][];
	public static final common.Lazy [][][] childTransInheritedAttributes = new common.Lazy [1][][];
	public static final common.Lazy [][] childTransDecSites = new common.Lazy [1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	static {
		// Inner arrays are sized by ChildName's counts: one inherited-equation slot per inherited
		// attribute, and one translation slot per synthesized attribute.
		childInheritedAttributes[i_id] = new common.Lazy [silver.compiler.extension.autoattr.NChildName.num_inh_attrs]; 
		childTransInheritedAttributes[i_id] = new common.Lazy [silver.compiler.extension.autoattr.NChildName.num_syn_attrs][]; 
		childTransDecSites[i_id] = new common.Lazy [silver.compiler.extension.autoattr.NChildName.num_syn_attrs]; 
	}
	/**
	 * One entry per child, holding -1 for the id child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,};
	public static final int[] localInhContextTypeVars = new int[PidSingle.num_local_attrs];
	/**
	 * Holds whatever the constructor received, possibly a lazy value, until getChild_id overwrites
	 * it with the forced ChildName.
	 */
	private Object child_id; 

	
  	public static final common.RTTIManager.Prodleton<PidSingle> prodleton =  new Prodleton();
	public  static final common.NodeFactory<silver.compiler.extension.autoattr.NChildNameList> factory = new Factory();
	/**
	 * The origin argument is not stored or passed on; only the uniqueness flag and the location
	 * reach the NChildNameList constructor.
	 */
	public PidSingle(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object a_child_id, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location); 
		this.child_id = a_child_id;
	}

	/**
	 * The shorter overloads fill in defaults (false for uniqueness, null for origin) and delegate
	 * step by step to the full constructor.
	 */
	public PidSingle(final silver.core.NOriginInfo origin, final Object a_child_id, final Object a_silver_core_location) {
		this(origin, false, a_child_id, a_silver_core_location);
	}

	public PidSingle(final boolean isUniqueInvocation, final Object a_child_id, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, a_child_id, a_silver_core_location);
	}

	public PidSingle(final Object a_child_id, final Object a_silver_core_location) {
		this(null, a_child_id, a_silver_core_location);
	}

	public final silver.compiler.extension.autoattr.NChildName getChild_id() {
		// demand forces the stored value. Writing the result back into child_id means later calls
		// hand the already-forced node to demand instead of the original thunk.
		final silver.compiler.extension.autoattr.NChildName result = (silver.compiler.extension.autoattr.NChildName) common.Util.demand(this.child_id);
		this.child_id = result;
		return result;
	}


	@Override
	public final Object getChild(final int index) {
		// Only index 0 exists; any other index returns null rather than throwing.
		switch(index) {
		case 0: return getChild_id();
		default: return null;
		}
	}
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
		// Returns the field as it stands, which may still be unforced, unlike getChild.
		case 0: return child_id;
		default: return null;
		}
	}
	public final common.Lazy getChildDecSite(final int index) {
		switch(index) {
		// No child has a declaration-site entry, so every index yields null.
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * These getters index the static tables directly, so an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final common.Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	public final common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public final common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	public final common.Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}
	public final common.Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}
	public final common.Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}
	public final common.Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}

	@Override
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds an undecorated node from the context's undecorated child and the same location
		// annotation; this overload passes a null origin.
		return new PidSingle(context.childUndecoratedLazy(i_id), anno_silver_core_location);
	}
	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller asks for the forward despite hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:idSingle erroneously claimed to forward");
	}
	@Override
	public final common.Lazy getForwardInheritedAttributes(int i) { 
		return forwardInheritedAttributes[i];
	}
	@Override
	public final common.Lazy getLocal(int i) { 
		return localAttributes[i];
	}
	@Override
	public final common.Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}
	@Override
	public final boolean getLocalIsForward(int i) {
		return localIsForward[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
	@Override
	public final String getName() {
		return "silver:compiler:extension:autoattr:idSingle";
	}

	@Override
	public final common.TypeRep getType() {
		try{
			// Calling getChild_id here forces the child. Its runtime type must unify with
			// ChildName; a failed unification, or any SilverException raised while forcing, is
			// wrapped in a TraceException that names the child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:ChildName"), common.Reflection.getType(this.getChild_id()))) { 
				throw new common.exceptions.SilverInternalError("Unification failed."); 
			} 
		} catch(common.exceptions.SilverException e) { 
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:autoattr:idSingle'", e);
		}
		// The result is a fixed base type, so no substitution from the unification above is
		// needed.
		return new common.BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList");
	}
	/**
	* Sets all production attribute definitions (defs) of this production
	*/
	static void initProductionAttributeDefinitions() {
		// The list's unparse is exactly the child's unparse, read from the child as decorated by
		// this context.
		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList]= new common.Lazy () {
			@Override
			@SuppressWarnings("unchecked")
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_id).synthesized(silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName);
			}
		
		};
		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList]= new common.Lazy () {
			@Override
			@SuppressWarnings("unchecked")
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// ids is a one-element list: the child's id attribute, passed lazily, is consed
				// onto nil. For example, a child whose id is x gives the list [x].
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName), common.ConsCell.nil);
			}
		
		};
	}

  	public static final class Factory extends common.NodeFactory<silver.compiler.extension.autoattr.NChildNameList> {
		public Factory() {}
		// implementation of the abstract method in NodeFactory
		public final silver.compiler.extension.autoattr.NChildNameList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is the id child and annotations[0] the location; originCtx is not passed
			// to the constructor.
			return new PidSingle(children[0], annotations[0]);
		}
		// implementation of the abstract method in NodeFactory
		public final common.AppTypeRep getType() {
			// Curried type: FunctionTypeRep(1, {"location"}) takes one positional ChildName and
			// the named location annotation, producing a ChildNameList.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.FunctionTypeRep(1,  new String[] { "location" }), 
						new common.BaseTypeRep("silver:compiler:extension:autoattr:ChildName")), 
						new common.BaseTypeRep("silver:core:Location")), 
						new common.BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList")
					);
		}
		@Override
		public final String toString() { return "silver:compiler:extension:autoattr:idSingle"; }
	}

  	public static final class Prodleton extends common.RTTIManager.Prodleton<PidSingle> {
		public Prodleton() {}
		// implementation of the abstract method in Prodleton
		public PidSingle reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The assert is checked only when assertions are enabled; the names check below still
			// runs regardless.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList");
			// The requested result type must unify with ChildNameList; otherwise a SilverError
			// reports both types.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+
					", but found "+givenType.toString()+" production silver:compiler:extension:autoattr:idSingle AST.");
			}
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:idSingle expected 1 child(ren), but got "+childASTs.length+".");
			}
			// validate annotations
			final String[] expectedAnnotationNames = new String[]{ "silver:core:location",};
			// Arrays.equals requires the same length and order, so the only accepted annotation
			// list is exactly silver:core:location.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:idSingle expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_id = null; Object a_silver_core_location;
			try {
				c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:ChildName"), childASTs[0]);
				a_silver_core_location = null; 
			} catch(common.exceptions.SilverException e) { 
				// Reports the failing child by production name, child name, child count 1 and
				// index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:idSingle", "id", 1, 0, e); 
			}
			try {
				// annotationASTs[0] can be taken as the location because the names check above
				// fixed the only annotation.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) { 
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:idSingle", "silver:core:location", e); 
			} 
			final PidSingle result = new PidSingle(c_id, a_silver_core_location);
			return result;
		}
	
		// implementation of the abstract method in Prodleton
		public PidSingle constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// counter tracks the position in children; annos[0] is the location.
			final Object c_id = children[counter];
			counter++;
			final PidSingle result = new PidSingle(c_id, annos[0]);
			return result;
		}
		// implementation of the abstract method in Prodleton
		public final String getName() {
			return "silver:compiler:extension:autoattr:idSingle";
		}
		// implementation of the abstract method in Prodleton
		public final common.RTTIManager.Nonterminalton<silver.compiler.extension.autoattr.NChildNameList> getNonterminalton() { 
			return silver.compiler.extension.autoattr.NChildNameList.nonterminalton;
		}
		// implementation of the abstract method in Prodleton
		public final String getTypeUnparse() {
			// Signature text used when the production's type is shown.
			return "top::ChildNameList ::= id::ChildName ";
		}
		// implementation of the abstract method in Prodleton
		public final int getChildCount() {
			return 1;
		}
		// implementation of the abstract method in Prodleton
		public final int getAnnoCount() {
			return 1;
		}
		public final String[] getOccursInh() {
			return PidSingle.occurs_inh;
		}
		@Override
		public final String[] getChildTypes() {  return PidSingle.childTypes; }
		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PidSingle.childInheritedAttributes;
		}	
	}
	@Override
	public final common.RTTIManager.Prodleton<PidSingle> getProdleton() {
		return prodleton;
	}
}
