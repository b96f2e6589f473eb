/*
 * Builds an IO action that prints a bracketed label for a root spec and then writes that spec's
 * serialized interface to Silver.svi inside its source directory. invoke decorates a node holding
 * the two arguments, then chains IO steps with applySecond and bind. The steps print the label,
 * test whether srcPath is a directory, create it if not, and exit the process if that fails. It
 * then deletes the files in the directory and writes the binary file. srcPath is a local attribute
 * read from the decorated context. The root spec's declaredName and serInterface attributes supply
 * the label and the file content.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIO;
import silver.core.PapplySecond;
import silver.core.PdeleteDirFiles;
import silver.core.Peprintln;
import silver.core.Pexit;
import silver.core.PisDirectory;
import silver.core.Pmkdir;
import silver.core.Punless;
import silver.core.PwriteBinaryFile;

/**
 * Function node with a String child and a decorated RootSpec child; the Factory's type record
 * gives the result as IO Unit.
 */
public final class PwriteInterface extends FunctionNode {
	/**
	 * Child indices shared by getChild, getChildLazy and the childAsIsSynthesizedLazy lookups in
	 * invoke.
	 */
	public static final int i_silverGen = 0;
	public static final int i_r = 1;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_writeInterface;
	public static final String[] occurs_local = new String[PwriteInterface.num_local_attrs];
	/**
	 * Outer length 2 matches getNumberOfChildren, so only indices 0 and 1 are valid.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	
	public static final Lazy[] localAttributes = new Lazy[PwriteInterface.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PwriteInterface.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PwriteInterface.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PwriteInterface.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PwriteInterface.num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[PwriteInterface.num_local_attrs];
	
	/**
	 * Each field holds either an unevaluated value or, once a getter runs, the forced result.
	 */
	private Object child_silverGen;
	private Object child_r;
	
	public PwriteInterface(final Object child_silverGen, final Object child_r) {
		super();
		this.child_silverGen = child_silverGen;
		this.child_r = child_r;
	}
	
	/**
	 * Forces the child and caches it in the field; the cast fails if the value is not a
	 * StringCatter.
	 */
	public final StringCatter getChild_silverGen() {
		final StringCatter undecChild = (StringCatter)Util.demand(this.child_silverGen);
		this.child_silverGen = undecChild;
		return undecChild;
	}
	/**
	 * The second child must already be a DecoratedNode; it is cast, not decorated here, so its
	 * attributes are read as they stand.
	 */
	public final DecoratedNode getChild_r() {
		final DecoratedNode undecChild = (DecoratedNode)Util.demand(this.child_r);
		this.child_r = undecChild;
		return undecChild;
	}
	
	/**
	 * Indices other than 0 and 1 give null rather than throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case PwriteInterface.i_silverGen:
				return this.getChild_silverGen();
			case PwriteInterface.i_r:
				return this.getChild_r();
			default:
				return null;
		}
	}
	
	/**
	 * Returns the stored field without forcing it.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case PwriteInterface.i_silverGen:
				return this.child_silverGen;
			case PwriteInterface.i_r:
				return this.child_r;
			default:
				return null;
		}
	}
	
	/**
	 * No child has a decoration site here; every index gives null.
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
		return PwriteInterface.localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PwriteInterface.childInheritedAttributes[i];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return PwriteInterface.localTransInheritedAttributes[i];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return PwriteInterface.childTransInheritedAttributes[i];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return PwriteInterface.localTransDecSites[i];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return PwriteInterface.childTransDecSites[i];
	}
	
	@Override
	public Lazy getLocal(final int i) {
		return PwriteInterface.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return PwriteInterface.localDecSites[i];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return PwriteInterface.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PwriteInterface.occurs_local[i];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:driver:util:writeInterface";
	}
	
	
	/**
	 * p0 and p1 are kept lazy; nothing is forced until the returned IO action runs and its steps
	 * demand them.
	 */
	public static NIO invoke(final OriginContext originCtx, final Object p0, final Object p1) {
		
		try {
			final PwriteInterface c = new PwriteInterface(p0, p1);
			final DecoratedNode context = c.decorate(originCtx);
			// applySecond runs the first action, then the second, keeping only the second's
			// result, so the label always prints before any file-system step.
			return (NIO)Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					return Peprintln.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							// Produces "\t[" ++ declaredName ++ "]", for example "\t[foo]" when
							// declaredName is "foo".
							return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("\t["), new Thunk<Object>(new Thunk.Evaluable<Object>(){
								@Override
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childAsIsSynthesizedLazy(PwriteInterface.i_r, Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), new StringCatter("]")}, null);
								}
							})}, null);
						}
					}));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					// Binds the Boolean result of isDirectory(srcPath) into the lambda below.
					return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							return new PisDirectory(false, context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface));
						}
					}), new NodeFactory<NIO>(){
						@Override
						public final NIO invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
							// Directory setup runs first and the delete-and-write steps run after
							// it, so files are only removed from a directory that already existed
							// or was just created.
							return (NIO)Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
								@Override
								public final Object eval() {
									// unless skips the inner action when the directory test was
									// true, so mkdir is tried only for a missing directory.
									return Util.uncheckedCast(Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
										@Override
										public final Object eval() {
											return Util.demandIndex(lambdaArgs, 0);
										}
									}), new Thunk<Object>(new Thunk.Evaluable<Object>(){
										@Override
										public final Object eval() {
											return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){
												@Override
												public final Object eval() {
													// mkdir's Boolean result goes to the next lambda;
													// false means the directory could not be created.
													return new Pmkdir(false, context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface));
												}
											}), new NodeFactory<NIO>(){
												@Override
												public final NIO invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
													// When mkdir returns false, the error message is
													// printed first and then exit is called, so the
													// message appears before the process ends.
													return (NIO)Util.uncheckedCast(Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
														@Override
														public final Object eval() {
															return Util.demandIndex(lambdaArgs, 0);
														}
													}), new Thunk<Object>(new Thunk.Evaluable<Object>(){
														@Override
														public final Object eval() {
															return Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
																@Override
																public final Object eval() {
																	return Peprintln.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>(){
																		@Override
																		public final Object eval() {
																			return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("Unrecoverable Error: Unable to create directory: "), context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface)}, null);
																		}
																	}));
																}
															}), new Thunk<Object>(new Thunk.Evaluable<Object>(){
																@Override
																public final Object eval() {
																	// Exits with status -5; any later steps in this
																	// chain are not reached.
																	return new Pexit(false, Integer.valueOf(-5));
																}
															})));
														}
													})));
												}
												@Override
												public final TypeRep getType() {
													// Lambda type Boolean -> IO Unit, matching the
													// Boolean from mkdir.
													return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
												}
												@Override
												public final String toString() {
													return "lambda at silver:compiler:driver:util:RootSpec.sv:429:6";
												}
											}}, null);
										}
									})));
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>(){
								@Override
								public final Object eval() {
									// Deletes the files in srcPath before writing, so anything
									// left there earlier is removed and only the new Silver.svi is
									// written by this function.
									return Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
										@Override
										public final Object eval() {
											return new PdeleteDirFiles(false, context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface));
										}
									}), new Thunk<Object>(new Thunk.Evaluable<Object>(){
										@Override
										public final Object eval() {
											// The file name is srcPath ++ "Silver.svi" with no
											// separator added; for example, srcPath "gen/src/foo/"
											// gives "gen/src/foo/Silver.svi". The content is the
											// root spec's serInterface attribute.
											return new PwriteBinaryFile(false, new Thunk(new Thunk.Evaluable<Object>(){
												@Override
												public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface), new StringCatter("Silver.svi")}, null);
												}
											}), context.childAsIsSynthesizedLazy(PwriteInterface.i_r, silver.compiler.driver.util.Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec));
										}
									})));
								}
							})));
						}
						@Override
						public final TypeRep getType() {
							// Lambda type Boolean -> IO Unit, matching the Boolean from
							// isDirectory.
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
						}
						@Override
						public final String toString() {
							return "lambda at silver:compiler:driver:util:RootSpec.sv:427:4";
						}
					}}, null);
				}
			})));
			
		} catch (final Throwable t) {
			// Any failure while building the action is rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:driver:util:writeInterface", t);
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
			// Expects at least two children in silverGen, root-spec order; annotations are
			// ignored.
			return PwriteInterface.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Type String -> Decorated RootSpec -> IO Unit.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:driver:util:writeInterface";
		}
	}
	
}
