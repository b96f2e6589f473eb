/*
 * Models the left-hand side of an equation that targets an attribute on a translation attribute of
 * a local, written as q.attr, as one kind of DefLHS. The two children are already-decorated nodes,
 * a QName and a QNameAttrOccur; each is kept lazily and replaced by its demanded value on first
 * access. All attribute equations live in static tables, shared by every instance and filled by
 * initProductionAttributeDefinitions, which the runtime reads back through the getter overrides
 * using indices defined in Init. The production never forwards, and undecorating it yields a
 * PtransAttrDefLHS rebuilt from the undecorated children. Prodleton and Factory give reflective
 * and positional ways to build instances.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.PprettyType;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Each instance holds only its two child slots; everything about attributes is looked up in the
 * static arrays below by index.
 */
public final class PlocalTransAttrDefLHS extends NDefLHS {

  /**
   * Child positions used by getChild, getChildLazy and every equation's childDecorated call; they
   * must match the constructor's argument order and the row order of the per-child tables.
   */
  public static final int i_q = 0;
  public static final int i_attr = 1;
  public static final String[] childTypes = {null, null};

  /**
   * Taken from Init so every per-local table below is sized to the locals registered for this
   * production, including existingProblems and ty defined further down.
   */
  public static final int num_local_attrs =
      Init.count_local__ON__silver_compiler_definition_core_localTransAttrDefLHS;

  /**
   * Indexed by local key and read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  // inherited attributes of the forward tree
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  // decorable attributes
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, in i_q then i_attr order, each sized to the inherited attribute count of
   * that child's nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = {
      new Lazy[NQName.num_inh_attrs],
      new Lazy[NQNameAttrOccur.num_inh_attrs]
  };
  /**
   * Indexed by child and then by a synthesized attribute of that child's nonterminal; the
   * innermost arrays start as null.
   */
  public static final Lazy[][][] childTransInheritedAttributes =
      new Lazy[][][] {
          new Lazy[NQName.num_syn_attrs][],
          new Lazy[NQNameAttrOccur.num_syn_attrs][],
      };
  /**
   * Decoration sites for translation attributes on each child, indexed like
   * childTransInheritedAttributes but one level shallower.
   */
  public static final Lazy[][] childTransDecSites =
      new Lazy[][] {
          new Lazy[NQName.num_syn_attrs],
          new Lazy[NQNameAttrOccur.num_syn_attrs],
      };
  /**
   * Equations for the locals, indexed by local key; initProductionAttributeDefinitions fills the
   * existingProblems and ty entries.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Every entry starts false, so no local is treated as a forward unless a slot is set to true.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Outer arrays are sized per local, but each inner array starts as null until assigned.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes =
      new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites =
      new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
  /**
   * Each child slot first holds whatever the constructor received, which may be a thunk;
   * getChild_q and getChild_attr overwrite it with the demanded DecoratedNode so later reads skip
   * evaluation.
   */
  private Object q;
  private Object attr;

  /**
   * The other three constructors all end up here; the first argument to super is true, and
   * location is passed on for the base class to keep.
   */
  public PlocalTransAttrDefLHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object q, final Object attr, final Object location) {
    super(true,location);
    this.q = q;
    this.attr = attr;
  }

  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PlocalTransAttrDefLHS(final NOriginInfo origin, final Object q, final Object attr, final Object location) {
    this(origin, false, q, attr, location);
  }

  /**
   * Delegates with a null origin.
   */
  public PlocalTransAttrDefLHS(final boolean isUniqueInvocation, final Object q, final Object attr, final Object location) {
    this(null, isUniqueInvocation, q, attr, location);
  }

  /**
   * The form used by reify and both positional factories: null origin and isUniqueInvocation
   * false.
   */
  public PlocalTransAttrDefLHS(final Object q, final Object attr, final Object location) {
    this(null, q, attr, location);
  }

  /**
   * Forces the q slot through Util.demand, casts the result to DecoratedNode and caches it in the
   * slot, so a thunk is evaluated at most once per instance.
   */
  public final DecoratedNode getChild_q() {
    final DecoratedNode result = (DecoratedNode)Util.demand(q);
    q = result;
    return result;
  }
  /**
   * Same demand-and-cache step as getChild_q, applied to the attr slot.
   */
  public final DecoratedNode getChild_attr() {
    final DecoratedNode result = (DecoratedNode)Util.demand(attr);
    attr = result;
    return result;
  }

  /* Access by index. */
  @Override
  public Object getChild(final int index) {
    // Any index other than 0 or 1 yields null instead of throwing.
    switch(index) {
    case i_q : return this.getChild_q();
    case i_attr : return this.getChild_attr();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns the slot without forcing it, so the caller gets a thunk or an already cached
    // DecoratedNode depending on whether getChild ran first.
    case i_q : return q;
    case i_attr : return attr;
    default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // Neither child has a decoration site, so every index yields null.
    switch(index) {
    default : return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with i_q, i_attr and Prodleton.getChildCount.
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Index is a synthesized attribute index from Init; the slot is null when no equation was
    // registered for it.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

   @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds the term as PtransAttrDefLHS, a different production, from the undecorated children;
   * the location thunk reads the location annotation of the term that was decorated, so it is
   * computed only if someone asks for it.
   */
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) { return new PtransAttrDefLHS(false, Thunk.transformUndecorate(context.childDecoratedLazy(this.i_q)), Thunk.transformUndecorate(context.childDecoratedLazy(this.i_attr)), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
  }
})); }

  /**
   * Returns false, so the runtime has no forward tree to build for this production.
   */
  @Override
  
  public boolean hasForward() { return false; }

  /**
   * Reached only if a caller ignores hasForward; it throws instead of returning a tree.
   */
  @Override
  
  public Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:localTransAttrDefLHS erroneously claimed to forward"); }

  /**
   * Indexed by inherited attribute; entries stay null unless assigned.
   */
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Defaults to false for every key because nothing in this class sets an entry.
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() { return "silver:compiler:definition:core:localTransAttrDefLHS"; }

  /**
   * Checks each child's runtime type against its declared decorated type, which forces both
   * children, then reports DefLHS. A failed or throwing unification is wrapped in a TraceException
   * that names the child, so the message says whether q or attr was at fault.
   */
  @Override
  public final TypeRep getType() {
    try {
      // Unify may bind type variables inside the child's type; a false result becomes an internal
      // error that the catch below wraps.
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_q())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:localTransAttrDefLHS'", e);
    }
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_attr())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:localTransAttrDefLHS'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:DefLHS");
  }

  /**
   * Reflective entry point: builds an instance from an AST or from positional arrays and reports
   * this production's signature.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PlocalTransAttrDefLHS> {

  	@Override
  	public PlocalTransAttrDefLHS reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and ASTs must be parallel arrays; the lookup below by ia_location
		// relies on this.
		assert annotationNames.length == annotationASTs.length;

		// Index of the location annotation within annotationASTs; it is 0 because location is the
		// only expected annotation.
		int ia_location = 0;

		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:DefLHS");
		// Rejects the AST when the requested result type cannot unify with DefLHS, before any
		// child is reified.
		if(!common.TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError(
				"reify is constructing " + resultType.toString() + ", but found " +
				givenType.toString() + " production silver:compiler:definition:core:localTransAttrDefLHS AST.");

		// Exactly two children are required; with one child, for example, this throws before
		// childASTs[1] could be read.
		if (childASTs.length != 2)
			throw new common.exceptions.SilverError("Production silver:compiler:definition:core:localTransAttrDefLHS expected 2 child(ren), but got " + childASTs.length + ".");

		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals demands exactly the single name silver:core:location in that position; an
		// empty or longer name array fails here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:compiler:definition:core:localTransAttrDefLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object q = null;
		try {
			// Each child is reified at its decorated type; the catch records the production name,
			// child name, child count 2 and position 0 so the trace points at the failing child.
			q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:localTransAttrDefLHS", "q", 2, 0, e);
		}

		Object attr = null;
		try {
			attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:localTransAttrDefLHS", "attr", 2, 1, e);
		}

		Object location = null;
		try {
			// Location is reified as a plain undecorated Location value.
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:localTransAttrDefLHS", "silver:core:location", e);
		}

		// Built through the three-argument constructor, so origin is null and isUniqueInvocation
		// is false.
		return new PlocalTransAttrDefLHS(q, attr, location);
  	}

  	@Override
  	public PlocalTransAttrDefLHS constructDirect(final Object[] children, final Object[] annos) {
  		// Reads children and then annotations by position with a counter reset to 0 in between;
  		// the lengths are not checked, so a shorter array throws ArrayIndexOutOfBoundsException.
  		int counter = 0;
		Object q = children[counter];
		counter++;
  		Object attr = children[counter];
		counter++;

		counter = 0;
		Object location = annos[counter];
  		counter++;
  		return new PlocalTransAttrDefLHS(q, attr, location);
  	}

  	@Override
  	public String getName() { return "silver:compiler:definition:core:localTransAttrDefLHS"; }

  	@Override
  	public RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() { return NDefLHS.nonterminalton; }

  	/**
  	 * Signature text matching the child count, child order and result type checked in reify.
  	 */
  	@Override
  	public String getTypeUnparse() { return "top::DefLHS ::= q::Decorated! QName attr::Decorated! QNameAttrOccur "; }

  	@Override
  	public int getChildCount() { return 2; }

  	@Override
  	public int getAnnoCount() { return 1; }
  	
  	/**
  	 * Returns the occurs_inh array of NDefLHS, the nonterminal's inherited attribute names.
  	 */
  	public String[] getOccursInh() { return occurs_inh; }
  	
  	@Override
  	public String[] getChildTypes() { return childTypes; }
  	
  	@Override
  	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  /**
   * Registers every equation of this production into the static tables. Each Lazy receives the
   * DecoratedNode of the instance being evaluated as context and reaches children, locals and
   * inherited attributes through it; this must run before any instance is decorated, or the
   * getters return null slots.
   */
  static void initProductionAttributeDefinitions() {
    // The name of the left-hand side is simply the name of the local q.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
      }
    };
    
    // Joins q's unparse, a dot and attr's unparse; a local x with attribute t gives "x.t".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return new StringCatter((StringCatter)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter("."), (StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
      }
    };
    
    // True only when existingProblems is false, attr's declaration is synthesized and the
    // inherited defLHSattr's declaration is inherited. Because && short-circuits, both declaration
    // lookups are skipped when existingProblems already holds; each declaration is decorated with
    // no inherited attributes before being queried.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return (Boolean)(!(Boolean)context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_ProductionBody_sv_550_2_existingProblems__ON__silver_compiler_definition_core_localTransAttrDefLHS)) && (Boolean)(((Decorable)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)) && (Boolean)(((Decorable)((DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo));
      }
    };
    // The three tests are joined with ||, so evaluation stops at the first one that holds: the
    // inherited defLHSattr not found, the attr child not found, then the typerep check.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_ProductionBody_sv_550_2_existingProblems__ON__silver_compiler_definition_core_localTransAttrDefLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // True when either attribute fails to resolve or the translation attribute's type is an error type.
        // This flag silences the errors below so a failed lookup does not raise a second,
        // misleading error. It reads the typerep synthesized attribute, so that attribute must not
        // depend back on this local.
        return (Boolean)(!(Boolean)((DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) || (Boolean)(!(Boolean)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) || (Boolean)(((Decorable)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type));
      }
    };
    // The errors collection is created here only if no earlier piece created it; both
    // contributions in this method use the same guard, so whichever runs first makes the CAerrors
    // and both add to it.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS); }((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // Picks at most one error in order: none when existingProblems holds; else an error if
        // attr's declaration is not synthesized; else an error if defLHSattr's declaration is not
        // inherited; otherwise none. For local x and attribute t that is not synthesized, the
        // message reads "Translation attribute 't' is not synthesized, and cannot have attributes
        // defined on it for local 'x'".
        return (Boolean)context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_ProductionBody_sv_550_2_existingProblems__ON__silver_compiler_definition_core_localTransAttrDefLHS) ? ConsCell.nil : (!(Boolean)((Decorable)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The error is placed at the location of the term decorated as the attr child.
    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
  }
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The message text is built inside a thunk, so names are read only if the message itself is
    // demanded.
    return new StringCatter(new StringCatter("Translation attribute '"), new StringCatter((StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter("' is not synthesized, and cannot have attributes defined on it for local '"), new StringCatter((StringCatter)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter("'")))));
  }
}));
  }
}), ConsCell.nil) : (!(Boolean)((Decorable)((DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
  }
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Uses this node's own unparse, so for x.t the message ends "cannot be defined on 'x.t'".
    return new StringCatter(new StringCatter("Attribute '"), new StringCatter((StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter("' is not inherited and cannot be defined on '"), new StringCatter((StringCatter)context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new StringCatter("'")))));
  }
}));
  }
}), ConsCell.nil) : ConsCell.nil;
      }
    });
    
    // Looks up q's value, decorates its type scheme and takes the monomorphic type; it is read
    // only by the errors piece below.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_ProductionBody_sv_560_2_ty__ON__silver_compiler_definition_core_localTransAttrDefLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // The monomorphic type of the local, taken from the type scheme of the looked-up value.
        // It is held as a local so it can be decorated once and queried twice.
        return ((Decorable)((DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // Second piece of the same errors collection, guarded like the first.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS); }((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // Raised only when attr was found and the local's type is neither a nonterminal nor a
        // unique decorated type; it does not consult existingProblems, and the error is placed at
        // q's location rather than attr's.
        return (Boolean)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur) && !(Boolean)context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_ProductionBody_sv_560_2_ty__ON__silver_compiler_definition_core_localTransAttrDefLHS).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type) && !(Boolean)context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_ProductionBody_sv_560_2_ty__ON__silver_compiler_definition_core_localTransAttrDefLHS).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_q)))).getAnno_silver_core_location();
  }
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The type is printed with prettyType from the undecorated ty local, giving a message such as
    // "Inherited equations on translation attributes on local x of type ... are not supported".
    return new StringCatter(new StringCatter("Inherited equations on translation attributes on local "), new StringCatter((StringCatter)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" of type "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_ProductionBody_sv_560_2_ty__ON__silver_compiler_definition_core_localTransAttrDefLHS))), new StringCatter(" are not supported")))));
  }
}));
  }
}), ConsCell.nil) : ConsCell.nil;
      }
    });
    
    // The equations are on the translation attribute, so this is its type, not the local's.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // Passed straight through from the attr child, without reference to the local's own type.
        return context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
    
  }
  /**
   * Positional construction used where children and annotations arrive as arrays; q and attr are
   * taken from indices 0 and 1 and location from annotation 0, with no length checks.
   */
  public final static class Factory extends NodeFactory<NDefLHS> {
    @Override
    public final NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlocalTransAttrDefLHS(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried function type taking Decorated QName and then Decorated QNameAttrOccur, with
      // location as its one named annotation of type Location, and yielding DefLHS.
      return new AppTypeRep( new AppTypeRep( new AppTypeRep( new AppTypeRep(new FunctionTypeRep(2, new String[] {"location",}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:localTransAttrDefLHS"; }
  }
  /**
   * One shared Prodleton for the production, also returned by every instance through getProdleton.
   */
  public static final RTTIManager.Prodleton<PlocalTransAttrDefLHS> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PlocalTransAttrDefLHS> getProdleton() { return prodleton; }
  /**
   * One shared Factory, stateless, so a single instance serves every call.
   */
  public static final NodeFactory<NDefLHS> factory = new Factory();
}
