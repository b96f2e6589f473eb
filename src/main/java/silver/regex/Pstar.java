/*
 * Represents the star production of Regex as a runtime node with a single child r, which it holds
 * lazily and forces on first access. Static per-production tables hold attribute definitions
 * indexed by attribute number, and the node never forwards. initProductionAttributeDefinitions
 * fills the basePP slot of synthesizedAttributes, which getSynthesized then serves, so it must run
 * before that slot is read. Prodleton rebuilds a node from an AST after checking the type, the
 * child count and the annotations. Factory and constructDirect instead build one straight from a
 * children array, each taking element 0 as r.
 */
package silver.regex;

import common.ConsCell;
import common.StringCatter;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pstar extends silver.regex.NRegex {
/**
 * Index of child r, used in the child tables and in DecoratedNode child lookups such as
 * evalUndecorate and the basePP definition.
 */
public static final int i_r = 0;
public static final String[] childTypes = { "silver:regex:Regex" };

public static final int num_local_attrs = Init.count_local__ON__silver_regex_star;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.regex.NRegex.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.regex.NRegex.num_syn_attrs];
/**
 * One row per child; each row stays null until the static block below sizes row 0 for child r.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
	// Plain inherited rows are sized by the nonterminal's inherited count, while the two Trans
	// tables use its synthesized count.
	childInheritedAttributes[0] = new common.Lazy[silver.regex.NRegex.num_inh_attrs];
	childTransInheritedAttributes[0] = new common.Lazy[silver.regex.NRegex.num_syn_attrs][];
	childTransDecSites[0] = new common.Lazy[silver.regex.NRegex.num_syn_attrs];
}

/**
 * Holds either a value not yet evaluated or, once getChild_r has run, the demanded Regex node
 * itself.
 */
private Object child_r;

/**
 * The three shorter overloads all end here, supplying a null origin and false for
 * isUniqueInvocation when those are omitted.
 */
public Pstar(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_r) {
	super(isUniqueInvocation);

	 {
		child_r = c_r;
	}
}
public Pstar(final NOriginInfo origin, final Object c_r) {
	this(origin, false, c_r);
}
public Pstar(final boolean isUniqueInvocation, final Object c_r) {
	this((NOriginInfo)null, isUniqueInvocation, c_r);
}
public Pstar(final Object c_r) {
	this((NOriginInfo)null, c_r);
}

/**
 * Forces the stored child through common.Util.demand and writes the result back into child_r, so
 * later calls and getChildLazy see the evaluated node instead of forcing it again.
 */
public final silver.regex.NRegex getChild_r() {
	final silver.regex.NRegex result = (silver.regex.NRegex) common.Util.<silver.regex.NRegex>demand(child_r);
	child_r = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Only index 0 is a child; any other index yields null rather than an exception.
	switch (index) {
		case 0: return getChild_r();
		default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Unlike getChild, this hands back child_r as stored, which may still be unevaluated if
	// getChild_r has not run.
	switch (index) {
		case 0: return child_r;
		default: return null;
	}
}

@Override
public common.Lazy getChildDecSite(final int index) {
	// The switch has only a default arm, so every index, including 0, yields null.
	switch (index) {
		default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 1;
}

@Override
public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}
@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}

@Override
public common.Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}
@Override
public common.Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}

@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
	// Builds a fresh star node over the context's undecorated form of child r, so the new node is
	// not tied to this decorated tree.
	return new silver.regex.Pstar(context.childUndecoratedLazy(i_r));
}

@Override
public boolean hasForward() { return false; }

@Override
public common.Node evalForward(final common.DecoratedNode context) {
	// hasForward returns false, so this line is reached only if a caller ignores that flag.
	throw new common.exceptions.SilverInternalError("Production silver:regex:star erroneously claimed to forward");
}

@Override
public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

@Override
public common.Lazy getLocal(final int key) { return localAttributes[key]; }

@Override
public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

@Override
public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

@Override
public String getName() { return "silver:regex:star"; }

@Override
public final common.TypeRep getType() {
	try {
		// Forces child r and unifies its runtime type with Regex, and a false result raises
		// SilverInternalError. Any SilverException raised in this block is rethrown as a
		// TraceException that names child r of this production.
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:regex:Regex"), common.Reflection.getType(getChild_r()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException ex) {
		throw new common.exceptions.TraceException("While constructing type of child 'r' of production 'silver:regex:star'", ex);
	}
	return new common.BaseTypeRep("silver:regex:Regex");
}

static void initProductionAttributeDefinitions() {
	// Defines basePP as a Pcat of two thunks, so the child's output comes first and the "*" text
	// follows it. The first thunk passes the child's basePP, fetched lazily from the decorated
	// node at i_r, to getMember_pp of the Show instance. The second builds a Ptext of "*", and
	// neither part is built until Pcat demands it.
	synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_r, Init.silver_regex_basePP__ON__silver_regex_Regex)}, null);
			}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.langutil.pp.Ptext(false, new StringCatter("*"));
			}}));
		}
	};
}


public static final class Prodleton extends common.RTTIManager.Prodleton<Pstar> {
	/**
	 * Checks in order that resultType unifies with Regex, that exactly one child AST is given and
	 * that there are no annotations, throwing SilverError at the first mismatch. For example, two
	 * child ASTs give "expected 1 child(ren), but got 2." Only after these checks is child 0
	 * reified as Regex.
	 */
	public Pstar reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:regex:Regex");
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:star AST.");
		}
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:regex:star expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {  };
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:regex:star expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
	
		Object c_r = null;
		try {
			// A failure to reify the child is rewrapped as ChildReifyTraceException, carrying the
			// production name and the child name r.
			c_r = common.Reflection.reify(rules, new common.BaseTypeRep("silver:regex:Regex"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:regex:star", "r", 1, 0, e);
		}
		return new silver.regex.Pstar(c_r);
	}
	/**
	 * Takes children[0] as r; annos are not read.
	 */
	public Pstar constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_r = children[counter];
		counter++;
		counter = 0;
	
		return new silver.regex.Pstar(c_r);
	}
	@Override public String getName() {
		return "silver:regex:star";
	}
	@Override public common.RTTIManager.Nonterminalton<silver.regex.NRegex> getNonterminalton() {
		return silver.regex.NRegex.nonterminalton;
	}
	@Override public String getTypeUnparse() {
		return "top::Regex ::= r::Regex ";
	}
	@Override public int getChildCount() {
		return 1;
	}
	@Override public int getAnnoCount() {
		return 0;
	}

	public String[] getOccursInh() { return occurs_inh; }
	@Override public String[] getChildTypes() { return childTypes; }
	@Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

@Override 
public common.RTTIManager.Prodleton<Pstar> getProdleton() { return prodleton; }

public static final common.RTTIManager.Prodleton<Pstar> prodleton = new Prodleton();

public static final common.NodeFactory<silver.regex.NRegex> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.regex.NRegex> {
	@Override
	public final silver.regex.NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Uses children[0] as r; originCtx and annotations are not read, so the node is built
		// through the constructor without an origin.
		return new silver.regex.Pstar(children[0]);
	}
	@Override
	public final common.AppTypeRep getType() {
		// Encodes the constructor as a one-argument function type applied to Regex and yielding
		// Regex.
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{ }), new common.BaseTypeRep("silver:regex:Regex")), new common.BaseTypeRep("silver:regex:Regex"));
	}

	@Override
	public final String toString() { return "silver:regex:star"; }
}

}
