/*
 * Builds an IO action that writes a list of files, each named by a path prefix joined to the
 * pair's first string, with the pair's second string as its content. invoke wraps the two
 * arguments in a node, decorates it, then hands traverse_ (with the IO applicative) a one-argument
 * lambda and the lazy list child. For each Pair, the lambda builds a writeFile action and
 * evaluates the pair's fields only when the action needs them. Child and local lookups read static
 * tables shared by every instance. The children are cached in place once forced.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIO;
import silver.core.Ptraverse_;
import silver.core.PwriteFile;

/**
 * Function node with two children: a String path prefix and a list of String pairs; the Factory's
 * type record gives the result as IO Unit.
 */
public final class PwriteFiles extends FunctionNode {
	/**
	 * Child indices; getChild, getChildLazy and invoke's childAsIsLazy calls all use these same
	 * positions.
	 */
	public static final int i_path = 0;
	public static final int i_s = 1;
	
	/**
	 * Every local-attribute table below is sized by this count, so getLocal and similar lookups
	 * take an index in 0..num_local_attrs-1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_writeFiles;
	public static final String[] occurs_local = new String[PwriteFiles.num_local_attrs];
	/**
	 * Outer length 2 matches getNumberOfChildren; an index outside 0..1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	
	public static final Lazy[] localAttributes = new Lazy[PwriteFiles.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PwriteFiles.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PwriteFiles.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PwriteFiles.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PwriteFiles.num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[PwriteFiles.num_local_attrs];
	
	/**
	 * Each field holds either an unevaluated value or the forced result; the typed getters
	 * overwrite it with the forced result.
	 */
	private Object child_path;
	private Object child_s;
	
	public PwriteFiles(final Object child_path, final Object child_s) {
		super();
		this.child_path = child_path;
		this.child_s = child_s;
	}
	
	/**
	 * Forcing the child and storing it back means later calls skip Util.demand; the cast fails if
	 * the value is not a StringCatter.
	 */
	public final StringCatter getChild_path() {
		final StringCatter undecChild = (StringCatter)Util.demand(this.child_path);
		this.child_path = undecChild;
		return undecChild;
	}
	public final ConsCell getChild_s() {
		final ConsCell undecChild = (ConsCell)Util.demand(this.child_s);
		this.child_s = undecChild;
		return undecChild;
	}
	
	/**
	 * Forces the child through the typed getter; any index other than 0 or 1 yields null rather
	 * than an error.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case PwriteFiles.i_path:
				return this.getChild_path();
			case PwriteFiles.i_s:
				return this.getChild_s();
			default:
				return null;
		}
	}
	
	/**
	 * Returns the stored field as is, which may still be unevaluated, so callers can pass it on
	 * without forcing it.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case PwriteFiles.i_path:
				return this.child_path;
			case PwriteFiles.i_s:
				return this.child_s;
			default:
				return null;
		}
	}
	
	/**
	 * No child has a decoration site here, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default:
				return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return PwriteFiles.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PwriteFiles.childInheritedAttributes[i];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return PwriteFiles.localTransInheritedAttributes[i];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return PwriteFiles.childTransInheritedAttributes[i];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return PwriteFiles.localTransDecSites[i];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return PwriteFiles.childTransDecSites[i];
	}
	
	@Override
	public Lazy getLocal(final int i) {
		return PwriteFiles.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return PwriteFiles.localDecSites[i];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return PwriteFiles.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PwriteFiles.occurs_local[i];
	}
	
	/**
	 * This qualified name is also used in the TraceException message and in the Factory's
	 * toString.
	 */
	@Override
	public String getName() {
		return "silver:compiler:driver:util:writeFiles";
	}
	
	
	/**
	 * p0 is the path prefix and p1 the list of pairs; either may still be unevaluated, because
	 * both are only read lazily through the decorated context.
	 */
	public static NIO invoke(final OriginContext originCtx, final Object p0, final Object p1) {
		
		try {
			final PwriteFiles c = new PwriteFiles(p0, p1);
			final DecoratedNode context = c.decorate(originCtx);
			// traverse_ runs the lambda's IO action for each list element in order and drops the
			// per-element results.
			return (NIO)Util.uncheckedCast(Ptraverse_.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new NodeFactory<NIO>(){
				@Override
				public final NIO invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
					// The file name is path ++ fst with no separator added; for example, prefix
					// "out/" and fst "A.java" give "out/A.java", but prefix "out" would give
					// "outA.java".
					return new PwriteFile(false, new Thunk(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childAsIsLazy(PwriteFiles.i_path), new Thunk<Object>(new Thunk.Evaluable<Object>(){
								@Override
								public final Object eval() {
									// Each pair is decorated under the function's context with no
									// inherited attributes before fst is read; snd is read the
									// same way for the content below.
									return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
								}
							})}, null);
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							return ((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
						}
					}));
				}
				@Override
				public final TypeRep getType() {
					// Records the lambda as Pair<String,String> -> IO Unit.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
				}
				@Override
				public final String toString() {
					return "lambda at silver:compiler:driver:util:Util.sv:25:19";
				}
			}, context.childAsIsLazy(PwriteFiles.i_s)));
			
		} catch (final Throwable t) {
			// Every failure, including cast errors from the child getters, is rethrown wrapped
			// with this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:writeFiles", t);
		}
	}
	
	/**
	 * Shared factory that lets callers invoke the function with a generic argument array.
	 */
	public final static NodeFactory<NIO> factory = new Factory();
	
	public final static class Factory extends NodeFactory<NIO> {
		public Factory() { super(); }
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects at least two children in path, list order; annotations are ignored.
			return PwriteFiles.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Type String -> [Pair<String,String>] -> IO Unit.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:writeFiles";
		}
	}
	
}
