/*
 * Implements the monadic apply function silver:core:apM. Given a Monad dictionary, a wrapped
 * function f and a wrapped value x, it binds f, then binds x inside that continuation, and returns
 * pure of the function applied to the value. invoke builds a PapM node only so it can decorate it
 * and read its children and dictionary through the decorated context. Each nested NodeFactory
 * lambda captures that context, so every later bind or pure call reads the same dictionary.
 * Factory stores a dictionary so apM can be passed around as a two-argument function value, and
 * forwards its calls to invoke.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;

public final class PapM extends FunctionNode {
/**
 * Child indices used with context.childAsIsLazy. f is child 0 and x is child 1, matching the
 * switch in getChild and getChildLazy.
 */
public static final int i_f = 0;
public static final int i_x = 1;
/**
 * Sizes the local-attribute tables below. They are static, so all PapM instances share them,
 * indexed by attribute number rather than per call.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_apM;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Holds one row per child. The rows start out null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// Context type variable indices of inherited attributes for children
public static final int[] childInhContextTypeVars = new int[] {
-1,
-1
};
// Context type variable indices of inherited attributes for local
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child slot holds the value as passed in until its getter runs, and the forced result after
 * that.
 */
private Object child_f;
private Object child_x;
/**
 * The Monad dictionary that supplies bind and pure. It is held as a direct reference and is not
 * demanded the way the children are.
 */
public final CMonad d_silver_core_Monad_a0;
public PapM(final CMonad d_silver_core_Monad_a0, final Object f, final Object x) {
super();
this.child_f = f;
this.child_x = x;
this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
}
/**
 * Forces the child with Util.demand and writes the result back, so later calls return the cached
 * value. After this runs, getChildLazy reads the same field and therefore also sees the forced
 * value.
 */
public final Object getChild_f() {
Object result = Util.demand(child_f);
child_f = result;
return result;
}
public final Object getChild_x() {
Object result = Util.demand(child_x);
child_x = result;
return result;
}
public Object getChild(final int index) {
switch (index) {
case 0: return getChild_f();
case 1: return getChild_x();
default: return null;
}
}
/**
 * Returns the stored slot without forcing it, so the result depends on whether getChild ran first.
 * Indices other than 0 and 1 give null.
 */
public Object getChildLazy(final int index) {
switch (index) {
case 0: return child_f;
case 1: return child_x;
default: return null;
}
}
/**
 * No child has a decoration site, so every index yields null.
 */
public Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 2;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
return localTransInheritedAttributes[key];
}
public Lazy[][] getChildTransInheritedAttributes(final int key) {
return childTransInheritedAttributes[key];
}
public Lazy[] getLocalTransDecSites(final int key) {
return localTransDecSites[key];
}
public Lazy[] getChildTransDecSites(final int key) {
return childTransDecSites[key];
}
public Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public String getName() {
return "silver:core:apM";
}
/**
 * Calls bind on child f with a continuation; that continuation calls bind on child x with an inner
 * continuation, which calls pure on a thunk. The function is therefore applied to the value only
 * when pure's argument is demanded. If the outer continuation receives g at index 0 and the inner
 * one receives a at index 0, the result is pure of g applied to a.
 */
public static Object invoke(final OriginContext originCtx, final CMonad d_silver_core_Monad_a0, final Object f, final Object x) {
final DecoratedNode context;
Object lam_res;
try {
context = (new PapM(d_silver_core_Monad_a0, f, x)).decorate(originCtx);

// Reads the dictionary back through context.getNode() instead of using the parameter, so the
// lambdas below need to capture only the context.
lam_res = ((common.NodeFactory<Object>) Util.<common.NodeFactory<Object>>
		uncheckedCast(((silver.core.PapM)context.getNode()).d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx,
	new Object[] {
		context.childAsIsLazy(i_f),
		new common.NodeFactory<Object>() {

			@Override

			public final Object invoke(final common.OriginContext originCtx, final Object[] lambda_96732_args, final Object[] namedArgs) {
				// The second bind, on child x. Because it sits inside the first continuation, it
				// runs each time the first bind calls that continuation, with that call's value in
				// lambda_96732_args.
				return ((common.NodeFactory<Object>) Util.<common.NodeFactory<Object>>uncheckedCast(((silver.core.PapM)context.getNode()).d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx,
	new Object[] {
		context.childAsIsLazy(i_x),
		new common.NodeFactory<Object>() {

			@Override

			public final Object invoke(final common.OriginContext originCtx, final Object[] lambda_96733_args, final Object[] namedArgs) {
					// pure is given a thunk, not a computed result, so the function call is
					// deferred until pure's argument is demanded.
					return ((common.NodeFactory<Object>) Util.<common.NodeFactory<Object>>uncheckedCast(((silver.core.PapM)context.getNode()).d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx,
	new Object[] {
		new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Demands index 0 of the outer continuation's arguments as a function and invokes it with a thunk
// for the inner value. The inner value is forced only if that function demands it.
return ((common.NodeFactory<Object>) Util.demandIndex(lambda_96732_args, ((int) ((long) 0)))).invoke(originCtx,
	new Object[] {
		new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Util.demandIndex(lambda_96733_args, ((int) ((long) 0)));

}
}
)
	},
	null);

}
})
,
	},
	null);


}

				@Override
				public final common.TypeRep getType() {
					final common.VarTypeRep freshTypeVar_215 = new common.VarTypeRep();
					final common.VarTypeRep freshTypeVar_216 = new common.VarTypeRep();
					final common.VarTypeRep freshTypeVar_217 = new common.VarTypeRep();
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("b216")), new common.AppTypeRep(new common.BaseTypeRep("b215"), new common.BaseTypeRep("b217")));
				}
				@Override
				public final String toString() {
					// Label shown when this continuation is printed, for example in error traces.
					return "lambda at silver:core:Monad.sv:25:42";
				}
			}

	},
	null);


}

				@Override
				public final common.TypeRep getType() {
					final common.VarTypeRep freshTypeVar_215 = new common.VarTypeRep();
					final common.VarTypeRep freshTypeVar_216 = new common.VarTypeRep();
					final common.VarTypeRep freshTypeVar_217 = new common.VarTypeRep();
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("b216")), new common.BaseTypeRep("b217"))), new common.AppTypeRep(new common.BaseTypeRep("b215"), new common.BaseTypeRep("b217")));
				}
				@Override
				public final String toString() {
					return "lambda at silver:core:Monad.sv:25:17";
				}
			}

	},
	null);
} catch (final Throwable t) {
// Wraps any Throwable, including failures while forcing children inside bind, so the trace names
// silver:core:apM.
throw new common.exceptions.TraceException("Error while evaluating function " + "silver:core:apM", t);
}

return lam_res;
}
/**
 * Returns a new Factory on each call, with the given dictionary bound into it.
 */
public static final NodeFactory<? extends Object> getFactory(final CMonad d_silver_core_Monad_a0) { return new Factory(d_silver_core_Monad_a0); }
public static final class Factory extends NodeFactory<Object> {
public final CMonad d_silver_core_Monad_a0;
public Factory(final CMonad d_silver_core_Monad_a0) {
super();
this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
}
@Override
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Passes both children through unforced. The node stores them as they are, and bind demands them
// only as needed.
return PapM.invoke(originCtx, this.d_silver_core_Monad_a0, children[0], children[1]);
}
@Override
public final AppTypeRep getType() {
final VarTypeRep freshTypeVar_215 = new VarTypeRep();
final VarTypeRep freshTypeVar_216 = new VarTypeRep();
final VarTypeRep freshTypeVar_217 = new VarTypeRep();
// Builds a two-argument function type. Reading freshTypeVar_215 as m, 216 as a and 217 as b, it is
// m (a -> b) -> m a -> m b. The shared variables tie both arguments and the result to one monad
// and one pair of element types.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(freshTypeVar_215, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_216), freshTypeVar_217))), new AppTypeRep(freshTypeVar_215, freshTypeVar_216)), new AppTypeRep(freshTypeVar_215, freshTypeVar_217));
}
public final String toString() {
return "silver:core:apM";
}
}
}
