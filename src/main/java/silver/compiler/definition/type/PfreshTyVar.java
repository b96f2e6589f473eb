/*
 * Builds a TyVar of a given kind with a newly generated integer identity, as a one-argument
 * function over Kind. invoke wraps the kind argument in a PfreshTyVar node and decorates it. The
 * resulting context supplies the kind child, passed through Thunk.transformUndecorate, to PtyVar,
 * while PgenInt.invoke is deferred in a Thunk to give the identity. The child is stored as a plain
 * Object and forced by getChild_k, which writes the forced value back into the field. Failures
 * while invoke runs are rethrown as TraceException.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Thunk;

import silver.core.PgenInt;

public final class PfreshTyVar extends common.FunctionNode {
/**
 * This is the index of the only child, used by the child switches and when reading the child from
 * the decorated context.
 */
public static final  int i_k = 0;
public static final  int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshTyVar;
public static final  String[]	occurs_local = new String[num_local_attrs];


/**
 * Each of these has one slot for the kind child; the inner arrays are filled in the static block
 * below.
 */
public static final  common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final  common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
public static final  common.Lazy[][] childTransDecSites = new common.Lazy[1][];
public static final  common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final  common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final  common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final  common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final  common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * The value -1 marks that the kind child takes its inherited context from no type variable.
 */
public static final  int[] childInhContextTypeVars = new int[] {-1}; // Array of the indices of TyVars of which we inherit the
	// context from ('$'th index -> '$'th child). -1 if NONE

public static final  int[] localInhContextTypeVars = new int[num_local_attrs]; // Array of the indices of TyVars of which we inherit
	// the context from ('$'th index -> '$'th child). -1 if NONE


public PfreshTyVar(final Object ck) {
	super();
	child_k = ck;
}
static {
	// The kind child gets inherited-attribute slots sized by NKind's inherited count, and
	// translation tables sized by NKind's synthesized count, so any Kind attribute index is valid
	// in them.
	childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NKind.num_inh_attrs];
	childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NKind.num_syn_attrs][];
	childTransDecSites[0] = new common.Lazy[silver.compiler.definition.type.NKind.num_syn_attrs];
	
}

/**
 * This holds the argument as given until the first getChild_k, then the demanded NKind.
 */
private Object child_k;
public final silver.compiler.definition.type.NKind getChild_k() {
	// demand turns the stored object into its value, and storing the result back means later calls
	// reuse it; the cast throws ClassCastException if the value is not an NKind.
	final silver.compiler.definition.type.NKind result = (silver.compiler.definition.type.NKind)common.Util.demand(child_k);
	child_k = result;
	return result;

}

public Object getChild(int index) {
	switch(index) {
	
		case i_k: return this.getChild_k();	
		default: return null;
	}
}
public Object getChildLazy(int index) {
	switch(index) {
	
		// This returns the field as it currently stands, forced or not, without demanding it.
		case i_k: return child_k;	
		default: return null;
	}
}
public common.Lazy getChildDecSite(int index) {
	switch(index) {
	
		// No child has a declaration site, so every index yields null.
		default: return null;
	}
}


@Override
public final int getNumberOfChildren() {
	return 1;
}

public common.Lazy[] getLocalInheritedAttributes(int i) {
	return localInheritedAttributes[i];
}
public common.Lazy[] getChildInheritedAttributes(int i) {
	return childInheritedAttributes[i];
}

public common.Lazy[][] getLocalTransInheritedAttributes(int i) {
	return localTransInheritedAttributes[i];
}
public common.Lazy[][] getChildTransInheritedAttributes(int i) {
	return childTransInheritedAttributes[i];
}

public common.Lazy[] getLocalTransDecSites(int i) {
	return localTransDecSites[i];
}

public common.Lazy[] getChildTransDecSites(int i) {
	return childTransDecSites[i];
}



public common.Lazy getLocal(int key) {
	return localAttributes[key];
}
public common.Lazy getLocalDecSite(int i) {
	return localDecSites[i];
}


@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

@Override
public String getName() {
	return "silver:compiler:definition:type:freshTyVar";
}


@SuppressWarnings("unchecked")
public static silver.compiler.definition.type.NTyVar invoke(final common.OriginContext originCtx, final Object ck) {
	try {
		// The decorated context built here is what the next statement reads the kind child from,
		// so decoration must come first.
		final DecoratedNode context = new PfreshTyVar(ck).decorate(originCtx);
		// the kind is taken from the child, the identity is a freshly generated integer
		return new silver.compiler.definition.type.PtyVar(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_k)),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Calling PgenInt inside a Thunk defers generating the integer until the
					// identity is evaluated.
					return PgenInt.invoke(originCtx);
				}
			}));
	}
	catch(final Throwable t) {
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:freshTyVar", t);
	}
}

public static final NodeFactory<silver.compiler.definition.type.NTyVar> factory = new Factory();

public static final class Factory extends NodeFactory<silver.compiler.definition.type.NTyVar> {
	
	@Override
	public final silver.compiler.definition.type.NTyVar invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is passed on as given, possibly unevaluated; an empty children array throws
		// ArrayIndexOutOfBoundsException here.
		return PfreshTyVar.invoke(originCtx, children[0]);
	}

	@Override
	public final AppTypeRep getType() {
		// The type is a one-argument function from Kind to TyVar.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("silver:compiler:definition:type:TyVar"));
	}
	
  @Override
  public final String toString() {
    return "silver:compiler:definition:type:freshTyVar";
  }
}
}
