/*
 * Represents the grammar production `destruct attribute a occurs on qs ;` as a node of the AGDcl
 * nonterminal, holding its seven children as possibly lazy objects. The typed getChild methods
 * force a child on first access and store the forced value back. Meaning comes mainly from
 * forwarding: evalForward builds an appended declaration that pairs a destruct attribute
 * declaration for the single name a with occurs declarations built from qs. The only equation
 * installed here directly is unparse, which initProductionAttributeDefinitions places in the
 * static synthesizedAttributes table shared by all instances. The nested Factory and Prodleton
 * build instances from a child array or from reified ASTs, both in the same 0..6 child order.
 */
package silver.compiler.extension.autoattr.convenience;

public final class PdestructAttributeDclMultiple extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child indices in production order, used by getChild, getChildLazy, evalForward and reify
	 * alike; the underscore-numbered names are the keyword and semicolon terminals, while a and qs
	 * are the two named nonterminal children.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i_a = 2;
	public static final int i__G_3 = 3;
	public static final int i__G_2 = 4;
	public static final int i_qs = 5;
	public static final int i__G_0 = 6;
	/**
	 * Indexed by the child indices above; only positions 2 and 5 name a type, matching a and qs,
	 * and the terminal positions are null.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,null,"silver:compiler:extension:convenience:QNames",null};
	/**
	 * Taken from the package Init class, so every local-attribute array below is sized from the
	 * same count and stays in step with it.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.convenience.Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so equations are stored once per production and looked up by index
	 * from every node of it, not copied per instance.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * The outer length of 7 matches the child count; entries for terminal children stay null
	 * because the static block allocates inner arrays only for a and qs.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Only the nonterminal children (a and qs) carry inherited attribute slots
	static {
	// Inherited slots are sized by the child nonterminal's inherited-attribute count, while the
	// two translation-attribute arrays are sized by its synthesized count.
	childInheritedAttributes[i_a] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	childTransInheritedAttributes[i_a] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
	childTransDecSites[i_a] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
	childInheritedAttributes[i_qs] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
	childTransInheritedAttributes[i_qs] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_syn_attrs][];
	childTransDecSites[i_qs] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_syn_attrs];
	}

	/**
	 * Each field holds whatever the constructor received, which may still be unevaluated, until
	 * the matching getter overwrites it with the demanded value.
	 */
	private Object child_destruct;
	private Object child_attribute;
	private Object child_a;
	private Object child_occurs;
	private Object child_on;
	private Object child_qs;
	private Object child_semi;

/**
 * Main constructor; the three overloads below supply a null origin, a false isUniqueInvocation or
 * both, and chain here. Children are stored as given, without being demanded.
 */
public PdestructAttributeDclMultiple(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_destruct, final Object c_attribute, final Object c_a, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object location) {
	super(isUniqueInvocation, location);


	this.child_destruct = c_destruct;
	this.child_attribute = c_attribute;
	this.child_a = c_a;
	this.child_occurs = c_occurs;
	this.child_on = c_on;
	this.child_qs = c_qs;
	this.child_semi = c_semi;
	
}

/**
 * Chains to the main constructor with isUniqueInvocation set to false.
 */
public PdestructAttributeDclMultiple(final silver.core.NOriginInfo origin, final Object c_destruct, final Object c_attribute, final Object c_a, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object location) {
	this (origin, false, c_destruct, c_attribute, c_a, c_occurs, c_on, c_qs, c_semi, location);
}

public PdestructAttributeDclMultiple(final boolean isUniqueInvocation, final Object c_destruct, final Object c_attribute, final Object c_a, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object location) {
	this (null, isUniqueInvocation, c_destruct, c_attribute, c_a, c_occurs, c_on, c_qs, c_semi, location);
}

/**
 * Shortest form, used by evalUndecorate, Factory and Prodleton: chains through the origin-taking
 * overload, so it ends with a null origin and a false isUniqueInvocation.
 */
public PdestructAttributeDclMultiple(final Object c_destruct, final Object c_attribute, final Object c_a, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object location) {
	this (null, c_destruct, c_attribute, c_a, c_occurs, c_on, c_qs, c_semi, location);
}

@SuppressWarnings("unchecked")
public final silver.compiler.extension.autoattr.TDestruct_kwd getChild__G_6() {
	// Writing the demanded value back means later calls pass an already-forced value to demand
	// instead of the original lazy one; every getter below repeats this pattern, and the cast
	// throws ClassCastException if the child is of another type.
	final Object tmp = common.Util.demand(child_destruct);
	child_destruct = tmp;
	return (silver.compiler.extension.autoattr.TDestruct_kwd)tmp;
}

@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.TAttribute_kwd getChild__G_5() {
	final Object tmp = common.Util.demand(child_attribute);
	child_attribute = tmp;
	return (silver.compiler.definition.core.TAttribute_kwd)tmp;
}

@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.NName getChild_a() {
	final Object tmp = common.Util.demand(child_a);
	child_a = tmp;
	return (silver.compiler.definition.core.NName)tmp;
}

@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
	final Object tmp = common.Util.demand(child_occurs);
	child_occurs = tmp;
	return (silver.compiler.definition.core.TOccurs_kwd)tmp;
}

@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
	final Object tmp = common.Util.demand(child_on);
	child_on = tmp;
	return (silver.compiler.definition.core.TOn_kwd)tmp;
}

@SuppressWarnings("unchecked")
public final silver.compiler.extension.convenience.NQNames getChild_qs() {
	final Object tmp = common.Util.demand(child_qs);
	child_qs = tmp;
	return (silver.compiler.extension.convenience.NQNames)tmp;
}

@SuppressWarnings("unchecked")
public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
	final Object tmp = common.Util.demand(child_semi);
	child_semi = tmp;
	return (silver.compiler.definition.core.TSemi_t)tmp;
}

@Override
public Object getChild(final int index) {
	switch(index) {
	case 0: return this.getChild__G_6();
	case 1: return this.getChild__G_5();
	case 2: return this.getChild_a();
	case 3: return this.getChild__G_3();
	case 4: return this.getChild__G_2();
	case 5: return this.getChild_qs();
	case 6: return this.getChild__G_0();
	default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return this.child_destruct;
	case 1: return this.child_attribute;
	case 2: return this.child_a;
	case 3: return this.child_occurs;
	case 4: return this.child_on;
	case 5: return this.child_qs;
	case 6: return this.child_semi;
	default: return null;
	}
}

@Override
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
	default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	// Must agree with the seven-way switches above, the length-7 static arrays and the count of 7
	// checked in reify.
	return 7;
}

/**
 * Returns the per-production equation for a synthesized attribute index, or null where none is
 * installed; for this production only unparse is set, in initProductionAttributeDefinitions.
 */
public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

public common.Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
}

/**
 * Indexed by child position: for a and qs this returns the slots allocated in the static block,
 * and for the terminal positions it returns null.
 */
public common.Lazy[] getChildInheritedAttributes(int key) {
	return childInheritedAttributes[key];
}

public common.Lazy[][] getLocalTransInheritedAttributes(int key) {
	return localTransInheritedAttributes[key];
}

public common.Lazy[][] getChildTransInheritedAttributes(int key) {
	return childTransInheritedAttributes[key];
}

public common.Lazy[] getLocalTransDecSites(int key) {
	return localTransDecSites[key];
}

/**
 * Like the two getters above it, this returns null for terminal child positions, since only a and
 * qs get arrays.
 */
public common.Lazy[] getChildTransDecSites(int key) {
	return childTransDecSites[key];
}


/**
 * Builds an undecorated copy: terminal children are reused as stored, while a and qs are taken in
 * undecorated form from the decorated context, and the location annotation is carried over.
 */
public common.Node evalUndecorate(final common.DecoratedNode context) {
	return new PdestructAttributeDclMultiple(this.child_destruct,this.child_attribute,context.childUndecoratedLazy(i_a),this.child_occurs,this.child_on,context.childUndecoratedLazy(i_qs),this.child_semi,this.anno_silver_core_location);
}

/**
 * Always true, so an attribute without an equation here is answered by the tree that evalForward
 * builds.
 */
public boolean hasForward() {
	return true;
}

// Forwards to a single destruct attribute declaration appended with occurs-on declarations for every name in qs
public common.Node evalForward(final common.DecoratedNode context) {
	// Every piece is wrapped in a Thunk, so nothing is built until the forward tree is demanded.
	// The first half reuses the two keyword terminals as-is, the undecorated name a, a newly built
	// ';' terminal at a bogus location, and a's own location. The second half hands
	// makeOccursDclsHelp the destruct keyword's location, a PqNameWithTL over a PqNameId for a
	// plus a PbotlNone at this node's location, and the qnames synthesized on qs; the outer append
	// also takes this node's location.
	return new silver.compiler.definition.core.PappendAGDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.compiler.extension.autoattr.PdestructAttributeDcl(false, context.childAsIsLazy(PdestructAttributeDclMultiple.i__G_6), context.childAsIsLazy(PdestructAttributeDclMultiple.i__G_5), common.Thunk.<Object>transformUndecorate(context.childDecoratedLazy(PdestructAttributeDclMultiple.i_a)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(PdestructAttributeDclMultiple.i_a)))).getAnno_silver_core_location(); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return silver.compiler.extension.convenience.PmakeOccursDclsHelp.invoke(new common.OriginContext(context.getNode(), null), ((silver.compiler.extension.autoattr.TDestruct_kwd)context.childAsIs(PdestructAttributeDclMultiple.i__G_6)).location, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.compiler.extension.convenience.PqNameWithTL(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.compiler.definition.core.PqNameId(false, common.Thunk.<Object>transformUndecorate(context.childDecoratedLazy(PdestructAttributeDclMultiple.i_a)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(PdestructAttributeDclMultiple.i_a)))).getAnno_silver_core_location(); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.compiler.definition.type.syntax.PbotlNone(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})); }})); }}), context.childDecoratedSynthesizedLazy(PdestructAttributeDclMultiple.i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames)); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));
}

public common.Lazy getForwardInheritedAttributes(int index) {
	return forwardInheritedAttributes[index];
}

/**
 * Each local-attribute lookup indexes a static table of length num_local_attrs; a key outside that
 * range throws ArrayIndexOutOfBoundsException.
 */
public common.Lazy getLocal(int key) {
	return localAttributes[key];
}

public common.Lazy getLocalDecSite(int key) {
	return localDecSites[key];
}

public boolean getLocalIsForward(int key) {
	return localIsForward[key];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

/**
 * Returns the occurs_local entry for the index, which is null if that entry was never assigned.
 */
public final String getNameOfLocalAttr(int index) {
	return occurs_local[index];
}

@Override
public String getName() {
	return "silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple";
}

@Override
public final common.TypeRep getType() {
	// Checks each child against its declared type in child order, and each check forces the child
	// through its getter. A failed unification throws SilverInternalError; a SilverException
	// raised during a check is rewrapped as a TraceException that names that child, so the error
	// points to the failing position. Only when all seven checks pass is the AGDcl base type
	// returned.
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd"), common.Reflection.getType(this.getChild__G_6()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_5()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_a()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(this.getChild_qs()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
	}
	return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
}



	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Expects children in the 0..6 production order and the location annotation at
		 * annotations[0]; there is no type check at this step.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdestructAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], (Object)annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// A curried type built from the inside out: a function type with 7 and the single
			// annotation name location, applied in turn to the seven child types in production
			// order, then Location, then the AGDcl result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[]{"location",}), new common.BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public String toString() {
			return "silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple";
		}
	}

	/**
	 * One shared instance, which getProdleton returns for every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<PdestructAttributeDclMultiple> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PdestructAttributeDclMultiple> {
		/**
		 * Checks come before any building: the requested result type must unify with AGDcl, there
		 * must be exactly 7 child ASTs, and the annotation names must match exactly. Each child is
		 * then reified against its expected type, and a failure is wrapped with the child's name,
		 * the count 7 and its index, so the error identifies which of the seven children failed.
		 */
		public PdestructAttributeDclMultiple reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int i = 0;
			Object location = null;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested type is unified against AGDcl first, so asking for a different
			// nonterminal fails here, before any child is reified.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple AST.");
			}
			if (childASTs.length != 7) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple expected 7 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[] { "silver:core:location", };
			// Arrays.equals compares length and order, so a missing, extra or repeated annotation
			// name is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_destruct = null;
			try {
				c_destruct = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_6", 7, 0, e);
			}
			Object c_attribute = null;
			try {
				c_attribute = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_5", 7, 1, e);
			}
			Object c_a = null;
			try {
				c_a = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "a", 7, 2, e);
			}
			Object c_occurs = null;
			try {
				c_occurs = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_3", 7, 3, e);
			}
			Object c_on = null;
			try {
				c_on = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_2", 7, 4, e);
			}
			Object c_qs = null;
			try {
				c_qs = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[5]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "qs", 7, 5, e);
			}
			Object c_semi = null;
			try {
				c_semi = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_0", 7, 6, e);
			}
			try {
				// The location annotation is reified only after all seven children have succeeded,
				// and its failure is reported through a separate exception type from child
				// failures.
				location = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "silver:core:location", e);
			}
			return new PdestructAttributeDclMultiple(c_destruct, c_attribute, c_a, c_occurs, c_on, c_qs, c_semi, location);
		}
		/**
		 * Reads children positionally with a running index in production order, then resets the
		 * index for the annotations array; unlike reify, it checks neither counts nor types.
		 */
		public PdestructAttributeDclMultiple constructDirect(Object[] children, Object[] annos) {
			int i = 0;
			final Object c_destruct = children[i++];
			final Object c_attribute = children[i++];
			final Object c_a = children[i++];
			final Object c_occurs = children[i++];
			final Object c_on = children[i++];
			final Object c_qs = children[i++];
			final Object c_semi = children[i++];
			i = 0;
			final Object location = annos[i++];
			return new PdestructAttributeDclMultiple(c_destruct, c_attribute, c_a, c_occurs, c_on, c_qs, c_semi, location);
		}
		@Override public String getName() { return "silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple"; }
		@Override public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * The production signature as text, with quoted terminals and the two named children a and
		 * qs.
		 */
		@Override public String getTypeUnparse() { return "top::AGDcl ::= 'destruct' 'attribute' a::Name 'occurs' 'on' qs::QNames ';' "; }
		@Override public int getChildCount() { return 7; }
		@Override public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public common.RTTIManager.Prodleton<PdestructAttributeDclMultiple> getProdleton() { return prodleton; }

	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

	/**
	 * Installs the unparse equation in the shared synthesizedAttributes table; until this has run,
	 * getSynthesized returns null at that index.
	 */
	static void initProductionAttributeDefinitions() {
		{
		final int index = silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl;
		synthesizedAttributes[index] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// The string is built by right-nested calls to the String semigroup append,
					// with each tail in a Thunk: the literal, then a's name, then " occurs on ",
					// then qs's unparse, then ";". For a named foo and qs unparsing as "A, B",
					// this gives "destruct attribute foo occurs on A, B;".
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter("destruct attribute "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(" occurs on "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames),new common.StringCatter(";")},null); }})},null); }})},null); }})},null);
			}
		};
		}
	}

}
