/*
 * Defines the IO production writeBinaryFile, an IO<Unit> node whose children are a file name (a
 * String held as a StringCatter) and the byte array to write. Its outgoing stateOut is computed by
 * PwriteBinaryFileT from both children and the incoming stateIn, so the write is threaded through
 * the IO state rather than done by the constructors, which only store the children. Its stateVal
 * is a new unit value. The stateOut and stateVal slots of the synthesized table stay null until
 * initProductionAttributeDefinitions fills them. Prodleton rebuilds nodes from ASTs for reflection
 * after checking their shape, and Factory builds them from two positional children.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PwriteBinaryFile extends NIO 
{
	/**
	 * Child positions are `file` at index 0 and `contents` at index 1; getChild, reify,
	 * constructDirect and Factory all use this order.
	 */
	public static final int i_file = 0;
	public static final int i_contents = 1;
	public static final String[] childTypes = {null,null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_writeBinaryFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These static tables are shared by every instance and sized from NIO's inherited and
	 * synthesized counts and from Init's local count; the per-child outer arrays have length 2.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	

	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object file;
	private Object contents;

	/**
	 * The main constructor; the other three chain into it, defaulting isUniqueInvocation to false
	 * and origin to null, and children are stored as given, possibly unevaluated.
	 */
	public PwriteBinaryFile(final NOriginInfo origin,final boolean isUniqueInvocation,final Object __file, final Object __contents)
	{
		super(isUniqueInvocation);
		this.file = __file;
		this.contents = __contents;
	}
	public PwriteBinaryFile(final NOriginInfo origin,final Object __file, final Object __contents)
	{
		this(origin,false,__file,__contents);
	}

	public PwriteBinaryFile(final boolean isUniqueInvocation,final Object __file, final Object __contents)
	{
		this(null,isUniqueInvocation,__file,__contents);
	}
	public PwriteBinaryFile(final Object __file, final Object __contents)
	{
		this(null,__file,__contents);
	}

	
	public final StringCatter getChild_file()
	{
		// Forces `file` and casts it to StringCatter, so a demanded value of another class throws
		// here; the forced value replaces the field.
		final StringCatter undecorated = (StringCatter) Util.demand(this.file);
		this.file = undecorated;
		return undecorated;
	}
	public final byte[] getChild_contents()
	{
		// Forces `contents` and casts it to byte[], then caches the result in the field the same
		// way as `file`.
		final byte[] undecorated = (byte[]) Util.demand(this.contents);
		this.contents = undecorated;
		return undecorated;
	}


	@Override
	public Object getChild(final int index)
	{
		switch(index)
		{
			case i_file:
				return this.getChild_file();
			case i_contents:
				return this.getChild_contents();
			default:
				return null;
		}
	}
	
	/**
	 * Returns the fields as stored, without forcing them.
	 */
	@Override
	public Object getChildLazy(final int index)
	{
		switch(index)
		{
			case i_file:
				return this.file;
			case i_contents:
				return this.contents;
			default:
				return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index)
	{
		switch(index)
		{
			default:
				return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren()
	{
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key)  {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key)  {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key)  {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Returns this node unchanged as its undecorated form, regardless of the context passed in.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward reports false, so this method is not expected to be reached, and it throws
	 * SilverInternalError if it is.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:writeBinaryFile erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key)  {
		return localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	
	/* Provide the following methods: */

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:writeBinaryFile";
	}
	
	@Override
	public final TypeRep getType() {
		// Demanding both children forces them. Each child's runtime type must unify with its
		// declared type (String for `file`, ByteArray for `contents`), and a SilverException from
		// a check is rethrown as a TraceException naming that child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_file())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'file' of production 'silver:core:writeBinaryFile'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:ByteArray"), Reflection.getType(this.getChild_contents())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'contents' of production 'silver:core:writeBinaryFile'", e);
		}
		// The result type does not depend on the children, so it is IO<Unit> whenever both checks
		// pass.
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
	}
	

	/**
	 * Fills the two IO synthesized slots this production defines; until it runs, those entries are
	 * null and getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions()
	{
synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy()
			{
				public final Object eval(final DecoratedNode context)
				{
					final OriginContext originCtx = context.originCtx;
// stateOut is whatever PwriteBinaryFileT returns for the file, the contents and the inherited
// stateIn, each taken through the lazy accessors. A new OriginContext names this node as the
// origin.
return PwriteBinaryFileT.invoke(new OriginContext((context.getNode()), null), context.childAsIsLazy(i_file), context.childAsIsLazy(i_contents), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));

				}
			};
synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy()
			{
				public final Object eval(final DecoratedNode context)
				{
					final OriginContext originCtx = context.originCtx;
// The value of the action is a new unit on each evaluation, independent of what the write returns.
return new Punit(false);

				}
			};

	}
	

	
	public static final RTTIManager.Prodleton<PwriteBinaryFile> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PwriteBinaryFile>
	{
		public Prodleton(){}

		/**
		 * The checks run in order: the result type must unify with IO<Unit>, there must be exactly
		 * two child ASTs, and there must be no annotations. For example, three child ASTs fail
		 * with "expected 2 child(ren), but got 3."
		 */
		public final PwriteBinaryFile reify(final NAST origAST, final ConsCell rules, TypeRep resultType,final NAST[] childASTs,String[] annotationNames,NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:writeBinaryFile AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:core:writeBinaryFile expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			
			// The expected list is empty, so any annotation name makes the arrays unequal and the
			// call fails.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:writeBinaryFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object file;
			try {
				// Each child is reified at its declared type. A SilverException becomes a
				// ChildReifyTraceException carrying the production, the child name, the child
				// count 2 and the child index, which is 0 here and 1 for `contents`.
				file = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:core:writeBinaryFile", "file", 2, 0, e);
			}
			final Object contents;
			try {
				contents = Reflection.reify(rules, new BaseTypeRep("silver:core:ByteArray"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:core:writeBinaryFile", "contents", 2, 1, e);
			}
			return new PwriteBinaryFile(file,contents);
		}

		/**
		 * Reads the children positionally, `file` then `contents`, without type checks; annos is
		 * not used.
		 */
		public final PwriteBinaryFile constructDirect(final Object[] children,final Object[] annos) {
			int counter = 0;
			final Object file;
			file = children[counter];
			counter++;

			final Object contents;
			contents = children[counter];
			counter++;

			counter = 0;
			return new PwriteBinaryFile(file,contents);
		}

		public String getName() { return "silver:core:writeBinaryFile"; }
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		public String getTypeUnparse() { return "top::IO<Unit> ::= file::String contents::ByteArray "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PwriteBinaryFile> getProdleton() { return prodleton; }

	
	
	public static final NodeFactory<NIO> factory = new Factory();
	public final static class Factory extends NodeFactory<NIO>
	{
	public Factory() {}
	
	/**
	 * Takes children[0] as the file and children[1] as the contents, stored without forcing;
	 * originCtx and annotations are not used.
	 */
	@Override
	public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PwriteBinaryFile(children[0],children[1]);
	}
	
	@Override
	public final AppTypeRep getType() {
		// Encodes the constructor's type as (String, ByteArray) -> IO<Unit>, matching the unparse
		// string in Prodleton.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
	}
	
	@Override
	public final String toString() {
		return "silver:core:writeBinaryFile";
	}
	}

	
	
}
