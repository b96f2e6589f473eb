/*
 * Builds a named TyVar as a two-argument function over a Kind and a String. invoke decorates a
 * PfreshTyVarNamed node holding both arguments and returns a PtyVarNamed built from three parts.
 * The kind comes from the decorated kind child through Thunk.transformUndecorate, the identity is
 * a PgenInt integer deferred in a Thunk, and the name is the String child taken as is from the
 * context. Both children are stored as plain Objects and forced by their getters, which cache the
 * forced value. Failures while invoke runs become a TraceException naming the function.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Thunk;

import silver.core.PgenInt;

public final class PfreshTyVarNamed extends common.FunctionNode {
/**
 * Index 0 is the kind child and index 1 the name child; these constants drive the switches and the
 * context lookups in invoke.
 */
public static final  int i_k = 0;
public static final  int i_n = 1;
public static final  int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_freshTyVarNamed;
public static final  String[]	occurs_local = new String[num_local_attrs];


/**
 * Each of these has two child slots, but the static block fills only slot 0, so the name child's
 * entries stay null.
 */
public static final  common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final  common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
public static final  common.Lazy[][] childTransDecSites = new common.Lazy[2][];
public static final  common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final  common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final  common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final  common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final  common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * The value -1 for each child marks that neither takes inherited context from a type variable.
 */
public static final  int[] childInhContextTypeVars = new int[] {-1, -1}; // Array of the indices of TyVars of which we inherit the
	// context from ('$'th index -> '$'th child). -1 if NONE

public static final  int[] localInhContextTypeVars = new int[num_local_attrs]; // Array of the indices of TyVars of which we inherit
	// the context from ('$'th index -> '$'th child). -1 if NONE


public PfreshTyVarNamed(final Object ck, final Object cn) {
	super();
	child_k = ck;
	child_n = cn;
}
static {
	// Only the kind child gets attribute tables, sized by NKind's inherited and synthesized
	// counts; the String child has none.
	childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NKind.num_inh_attrs];
	childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NKind.num_syn_attrs][];
	childTransDecSites[0] = new common.Lazy[silver.compiler.definition.type.NKind.num_syn_attrs];
	
}

/**
 * This holds the kind argument as given until getChild_k demands it, then the forced NKind.
 */
private Object child_k;
public final silver.compiler.definition.type.NKind getChild_k() {
	final silver.compiler.definition.type.NKind result = (silver.compiler.definition.type.NKind)common.Util.demand(child_k);
	child_k = result;
	return result;

}
/**
 * This holds the name argument as given until getChild_n demands it, then the forced StringCatter.
 */
private Object child_n;
public final common.StringCatter getChild_n() {
	// demand yields the name's value, and writing it back avoids forcing it again; a value that is
	// not a StringCatter makes the cast throw ClassCastException.
	final common.StringCatter result = (common.StringCatter)common.Util.demand(child_n);
	child_n = result;
	return result;

}

public Object getChild(int index) {
	switch(index) {
	
		case i_k: return this.getChild_k();	
		case i_n: return this.getChild_n();	
		default: return null;
	}
}
/**
 * This returns each child field in its current state without forcing it; unknown indices yield
 * null.
 */
public Object getChildLazy(int index) {
	switch(index) {
	
		case i_k: return child_k;	
		case i_n: return child_n;	
		default: return null;
	}
}
public common.Lazy getChildDecSite(int index) {
	switch(index) {
	
		// Neither child has a declaration site, so every index returns null.
		default: return null;
	}
}


@Override
public final int getNumberOfChildren() {
	return 2;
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
	return "silver:compiler:definition:type:freshTyVarNamed";
}


@SuppressWarnings("unchecked")
public static silver.compiler.definition.type.NTyVar invoke(final common.OriginContext originCtx, final Object ck, final Object cn) {
	try {
		// Decoration must happen first, because the kind is then read from the context in
		// decorated form and undecorated, while the name is read through childAsIsLazy with no
		// decoration.
		final DecoratedNode context = new PfreshTyVarNamed(ck, cn).decorate(originCtx);
		// the kind and name are taken from the children, the identity is a freshly generated integer
		return new silver.compiler.definition.type.PtyVarNamed(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_k)),
			new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// PgenInt runs only when this identity thunk is evaluated, not when invoke
					// returns.
					return PgenInt.invoke(originCtx);
				}
			}), context.childAsIsLazy(i_n));
	}
	catch(final Throwable t) {
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:freshTyVarNamed", t);
	}
}

public static final NodeFactory<silver.compiler.definition.type.NTyVar> factory = new Factory();

public static final class Factory extends NodeFactory<silver.compiler.definition.type.NTyVar> {
	
	@Override
	public final silver.compiler.definition.type.NTyVar invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// The children array must hold at least two elements, kind then name, or this throws
		// ArrayIndexOutOfBoundsException; both are passed on unevaluated.
		return PfreshTyVarNamed.invoke(originCtx, children[0], children[1]);
	}

	@Override
	public final AppTypeRep getType() {
		// The type is a two-argument function from Kind and String to TyVar, with the parameters
		// nested in order.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:TyVar"));
	}
	
  @Override
  public final String toString() {
    return "silver:compiler:definition:type:freshTyVarNamed";
  }
}
}
